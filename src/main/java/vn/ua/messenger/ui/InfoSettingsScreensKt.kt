package vn.ua.messenger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import vn.ua.messenger.data.AppSettings

/**
 * The facade name of the original InfoSettingsScreens.kt, as the compiled pieces call it: the
 * accessors of the settings screen's delegated states (`SettingsScreen$lambda$N`) and the
 * restart forwarders of its composables.
 */
object InfoSettingsScreensKt {
    @JvmStatic fun settingsOf(s: State<AppSettings>): AppSettings = s.value
    @JvmStatic fun nameOf(name: State<String>): String = name.value
    @JvmStatic fun errorOf(error: State<String?>): String? = error.value
    @JvmStatic fun busyOf(busy: State<Boolean>): Boolean = busy.value
    @JvmStatic fun setRename(rename: MutableState<Boolean>, v: Boolean) { rename.value = v }
    @JvmStatic fun setNewName(newName: MutableState<String>, v: String) { newName.value = v }
    @JvmStatic fun passwordOf(pw: State<String>): String = pw.value
    @JvmStatic fun setPassword(pw: MutableState<String>, v: String) { pw.value = v }
    @JvmStatic fun clearedOf(cleared: State<Boolean>): Boolean = cleared.value
    @JvmStatic fun currentPasswordOf(curPw: State<String>): String = curPw.value
    @JvmStatic fun setCurrentPassword(curPw: MutableState<String>, v: String) { curPw.value = v }
    @JvmStatic fun newPasswordOf(newPw: State<String>): String = newPw.value
    @JvmStatic fun setNewPassword(newPw: MutableState<String>, v: String) { newPw.value = v }
    @JvmStatic fun passwordDoneOf(pwDone: State<Boolean>): Boolean = pwDone.value
    @JvmStatic fun exportedOf(exported: State<Boolean>): Boolean = exported.value
    @JvmStatic fun setExportDialog(exportDialog: MutableState<Boolean>, v: Boolean) { exportDialog.value = v }
    @JvmStatic fun exportPasswordOf(exportPw: State<String>): String = exportPw.value
    @JvmStatic fun setExportPassword(exportPw: MutableState<String>, v: String) { exportPw.value = v }
    @JvmStatic fun setExportPasswordRepeat(exportPw2: MutableState<String>, v: String) { exportPw2.value = v }
    @JvmStatic fun setPendingExport(pending: MutableState<CharArray?>, v: CharArray?) { pending.value = v }
    @JvmStatic fun setCrash(crash: MutableState<String?>, v: String?) { crash.value = v }

    // Dialog and menu flags set from the compiled thunks (AppScreenThunk).
    @JvmStatic fun setChoiceFlagTrue(open: MutableState<Boolean>): Any { open.value = true; return Unit }
    @JvmStatic fun setChoiceFlagFalse(open: MutableState<Boolean>): Any { open.value = false; return Unit }
    @JvmStatic fun clearSettingsFlag(flag: MutableState<Boolean>): Any { flag.value = false; return Unit }
    @JvmStatic fun clearSettingsFlagForwarder(flag: MutableState<Boolean>): Any { flag.value = false; return Unit }
    @JvmStatic fun clearSettingsToggle(flag: MutableState<Boolean>): Any { flag.value = false; return Unit }
    @JvmStatic fun clearSettingsOption(pending: MutableState<Any?>): Any { pending.value = null; return Unit }
    @JvmStatic fun resetNullableSettingsValue(pending: MutableState<Any?>): Any { pending.value = null; return Unit }
    @JvmStatic fun clearNullableSettingsValue(pending: MutableState<Any?>): Any { pending.value = null; return Unit }

    // InfoScreen's delegated states, as InfoScreenBody and its dialog buttons read and write them.
    @JvmStatic fun safetyOf(safety: State<List<vn.ua.messenger.data.ChatRepository.SafetyEntry>>) = safety.value
    @JvmStatic fun loadedOf(loaded: State<Boolean>): Boolean = loaded.value
    @JvmStatic fun goneOf(gone: State<Boolean>): Boolean = gone.value
    @JvmStatic fun setConfirmLeave(confirmLeave: MutableState<Boolean>, v: Boolean) { confirmLeave.value = v }
    @JvmStatic fun setConfirmBlock(confirmBlock: MutableState<Boolean>, v: Boolean) { confirmBlock.value = v }

    // InfoScreen's confirmation flags closed from the compiled thunks (AppScreenThunk 12 and default).
    @JvmStatic fun clearInfoFlagDismiss(flag: MutableState<Boolean>): Any { flag.value = false; return Unit }
    @JvmStatic fun clearInfoFlag(flag: MutableState<Boolean>): Any { flag.value = false; return Unit }

    // VerifyBlock's buttons (InfoSettingsThunk).
    @JvmStatic fun markManuallyVerified(vm: InfoViewModel): Any { vm.markManually(); return Unit }
    @JvmStatic fun resetVerificationAction(vm: InfoViewModel): Any { vm.resetVerification(); return Unit }

    /** Restart of [VerifyBlock] with the view model it was composed with. */
    @JvmStatic @Composable
    fun verifyBlockForwarder(vm: InfoViewModel, @Suppress("UNUSED_PARAMETER") index: Int): Any {
        VerifyBlock(vm)
        return Unit
    }

    /** Restart of [InfoScreen] with the callbacks and view model it was composed with. */
    @JvmStatic @Composable
    fun infoScreenForwarder(
        onBack: () -> Any?, onLeft: () -> Any?, vm: InfoViewModel,
        @Suppress("UNUSED_PARAMETER") indexA: Int, @Suppress("UNUSED_PARAMETER") indexB: Int,
    ): Any {
        vn.ua.messenger.ui.InfoScreen({ onBack() }, { onLeft() }, vm)
        return Unit
    }

    /** Restart of [Section] with the title it was composed with. */
    @JvmStatic @Composable
    fun sectionForwarder(title: String, @Suppress("UNUSED_PARAMETER") index: Int): Any {
        Section(title)
        return Unit
    }

    /** Restart of a settings top bar (title, back) with the text and callback it was composed with. */
    @JvmStatic @Composable @OptIn(ExperimentalMaterial3Api::class)
    fun barForwarder(title: String, onBack: () -> Any?, @Suppress("UNUSED_PARAMETER") index: Int): Any {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
        return Unit
    }

    /** Restart of a settings top bar with only its title. */
    @JvmStatic @Composable @OptIn(ExperimentalMaterial3Api::class)
    fun plainBarForwarder(title: String, @Suppress("UNUSED_PARAMETER") index: Int): Any {
        TopAppBar(title = { Text(title) })
        return Unit
    }

    /** Restart of [SettingsScreen] with the callbacks and view model it was composed with. */
    @JvmStatic @Composable
    fun settingsScreenForwarder(
        onBack: () -> Any?, onDevices: () -> Any?, onBlocked: () -> Any?, onLoggedOut: (Any?) -> Any?,
        vm: SettingsViewModel, @Suppress("UNUSED_PARAMETER") indexA: Int, @Suppress("UNUSED_PARAMETER") indexB: Int,
    ): Any {
        SettingsScreen({ onBack() }, { onDevices() }, { onBlocked() }, { onLoggedOut(Unit) }, vm)
        return Unit
    }

    /**
     * InfoScreen(onBack, onLeft, vm) in its compiled form, as the route content calls it; bit 4 of
     * defaults means vm is the default.
     */
    @JvmStatic
    fun InfoScreen(onBack: () -> Any?, onLeft: () -> Any?, vm: InfoViewModel?, composer: Any?, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if (vm == null || defaults and 4 != 0) vn.ua.messenger.ui.InfoScreen({ onBack() }, { onLeft() })
            else vn.ua.messenger.ui.InfoScreen({ onBack() }, { onLeft() }, vm)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(composer as Composer, changed)
    }
}
