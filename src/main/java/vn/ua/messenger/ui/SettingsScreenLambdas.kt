package vn.ua.messenger.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R
import vn.ua.messenger.data.AppSettings
import vn.ua.messenger.data.DeviceInfoDto
import vn.ua.messenger.data.UserDto

/*
 * The lambdas of the settings, devices and blocked screens under the class names that the compiled
 * pieces (the Settings*Invoker, *Handler, *Mapper and *Action classes) call. Each returns what the
 * lambda returned (Unit as Any for the actions), and forwards to the piece that holds the same
 * logic where there is one.
 */

/** Opens a dialog with two cleared fields and no old error. */
private fun openWithFields(vm: SettingsViewModel, a: MutableState<String>, b: MutableState<String>, open: MutableState<Boolean>): Any {
    a.value = ""
    b.value = ""
    vm.error.value = null
    open.value = true
    return Unit
}

/** Opens the account deletion dialog with an empty password. */
private fun openDelete(vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>): Any {
    pw.value = ""
    vm.error.value = null
    del.value = true
    return Unit
}

/** Content of the settings Scaffold (the body). */
internal object `InfoSettingsScreensKt$SettingsScreen$2` {
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$0_0`(vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>): Any =
        openDelete(vm, pw, del)

    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$22$lambda$19_0`(
        vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>, activity: FragmentActivity, title: String,
    ): Any {
        guarded(activity, vm, title) { openDelete(vm, pw, del) }
        return Unit
    }

    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$8$lambda$3_0`(
        vm: SettingsViewModel, exportPw: MutableState<String>, exportPw2: MutableState<String>, exportDialog: MutableState<Boolean>,
        activity: FragmentActivity, title: String,
    ): Any {
        guarded(activity, vm, title) { openWithFields(vm, exportPw, exportPw2, exportDialog) }
        return Unit
    }

    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$4_0`(
        vm: SettingsViewModel, curPw: MutableState<String>, newPw: MutableState<String>, pwDialog: MutableState<Boolean>,
    ): Any = openWithFields(vm, curPw, newPw, pwDialog)

    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$13_0`(
        vm: SettingsViewModel, exportPw: MutableState<String>, exportPw2: MutableState<String>, exportDialog: MutableState<Boolean>,
    ): Any = openWithFields(vm, exportPw, exportPw2, exportDialog)

    // The AppSettings changes, one field each.
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$7_0`(on: Boolean, s: AppSettings) = s.copy(secureScreen = on)
    @JvmStatic fun withPreviewInNotifications(on: Boolean, s: AppSettings) = s.copy(hidePreviews = on)
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11_0`(on: Boolean, s: AppSettings) = s.copy(readReceipts = on)
    @JvmStatic fun `copy$default$2`(on: Boolean, s: AppSettings) = s.copy(compressPhotos = on)
    @JvmStatic fun `copy$default$4`(on: Boolean, s: AppSettings) = s.copy(appLock = on)
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$9_0`(on: Boolean, s: AppSettings) = s.copy(clearCacheOnLock = on)
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$13_1`(on: Boolean, s: AppSettings) = s.copy(clipboardClear = on)
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$22$lambda$21_0`(on: Boolean, s: AppSettings) = s.copy(noPersonalizedKb = on)
    @JvmStatic fun withNotificationsEnabled(on: Boolean, s: AppSettings) = s.copy(notifyNewDevice = on)
    @JvmStatic fun `copy$default`(sec: Int, s: AppSettings) = s.copy(lockTimeoutSec = sec)
    @JvmStatic fun `copy$default$1`(n: Int, s: AppSettings) = s.copy(wipeAfterFailures = n)

    // The switches.
    private fun set(vm: SettingsViewModel, f: (AppSettings) -> AppSettings): Any {
        vm.update(f)
        return Unit
    }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$5_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$7_0`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$8_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withPreviewInNotifications(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$13_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11_0`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16_0`(vm: SettingsViewModel, on: Boolean): Any {
        vm.setDiscoverable(on)
        return Unit
    }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$10_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `copy$default$2`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$14_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$9_0`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$15_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `SettingsScreen$lambda$2$lambda$1$lambda$13_1`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$18$lambda$17_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { `SettingsScreen$lambda$2$lambda$1$lambda$22$lambda$21_0`(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$18$lambda$18_0`(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withNotificationsEnabled(on, it) }
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$14_0`(vm: SettingsViewModel, sec: Int) = set(vm) { `copy$default`(sec, it) }

    /** The app lock switch: turning it on needs a device screen lock. */
    @JvmStatic fun onSwitchChanged(ctx: Context, vm: SettingsViewModel, on: Boolean): Any {
        if (on && !isDeviceSecure(ctx)) {
            vm.error.value = ctx.getString(R.string.app_lock_unavailable)
        } else {
            vm.error.value = null
            vm.update { `copy$default$4`(on, it) }
        }
        return Unit
    }

    // The choice rows: off applies at once, other values wait for the confirmation dialog.
    @JvmStatic fun `SettingsScreen$lambda$15$lambda$3$lambda$2_0`(vm: SettingsViewModel, n: Int, pendingWipe: MutableState<Int?>): Any {
        if (n == 0) vm.update { `copy$default$1`(0, it) } else pendingWipe.value = n
        return Unit
    }
    @JvmStatic fun `SettingsScreen$lambda$16$lambda$9$lambda$10_0`(vm: SettingsViewModel, days: Int, pendingAutoDel: MutableState<Int?>): Any {
        if (days == 0) vm.update { InfoSettingsScreensSettingsScreen16_2.withAutoDeleteValue(0, it) } else pendingAutoDel.value = days
        return Unit
    }

    /** The theme row. */
    @JvmStatic fun `SettingsScreen$lambda$16$lambda$9$lambda$8_0`(vm: SettingsViewModel, mode: Int) =
        set(vm) { `InfoSettingsScreensKt$SettingsScreen$2$1$22$3`.`SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11$lambda$7$lambda$4_0`(mode, it) }

    @JvmStatic fun enabledOf(s: AppSettings): Boolean = s.appLock
    @JvmStatic fun modeOf(s: AppSettings): Int = s.theme

    @JvmStatic fun onRefresh(vm: SettingsViewModel): Any {
        vm.lock.lockNow()
        return Unit
    }

    @JvmStatic fun onLogout(vm: SettingsViewModel, onLoggedOut: () -> Any?): Any {
        vm.logout { onLoggedOut() }
        return Unit
    }

    @JvmStatic fun onOpenDialog(vm: SettingsViewModel, open: MutableState<Boolean>): Any {
        vm.error.value = null
        open.value = true
        return Unit
    }

    @JvmStatic fun openSystemSettings(ctx: Context): Any {
        ctx.startActivity(
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName),
        )
        return Unit
    }
}

/** The theme radio button. */
internal object `InfoSettingsScreensKt$SettingsScreen$2$1$22$3` {
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11$lambda$7$lambda$4_0`(mode: Int, s: AppSettings) = s.copy(theme = mode)
    @JvmStatic fun `SettingsScreen$lambda$16$lambda$9$lambda$11_0`(vm: SettingsViewModel, mode: Int) =
        `InfoSettingsScreensKt$SettingsScreen$2`.`SettingsScreen$lambda$16$lambda$9$lambda$8_0`(vm, mode)
}

/** The header's edit button. */
internal object `InfoSettingsScreensKt$SettingsScreen$2$1$4` {
    @JvmStatic fun resetRename(name: State<String>, newName: MutableState<String>, rename: MutableState<Boolean>): Any {
        newName.value = name.value
        rename.value = true
        return Unit
    }
}

/** The crash report card. */
internal object `InfoSettingsScreensKt$SettingsScreen$2$1$32$1` {
    @JvmStatic fun shareReport(ctx: Context, text: String): Any {
        ctx.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null),
        )
        return Unit
    }

    /** Drops the stored report too, so it does not come back on the next visit. */
    @JvmStatic fun clearCrashReports(ctx: Context, crash: MutableState<String?>): Any {
        CrashReporter.clear(ctx)
        crash.value = null
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$4` {
    /** The key export button: keeps the password for the file picker and opens it. */
    @JvmStatic fun `SettingsScreen$lambda$5$lambda$4_0`(
        launcher: ActivityResultLauncher<String>, vm: SettingsViewModel, exportPw: MutableState<String>,
        pending: MutableState<CharArray?>, exportDialog: MutableState<Boolean>, exportPw2: MutableState<String>,
    ): Any {
        pending.value = exportPw.value.toCharArray()
        exportDialog.value = false
        exportPw.value = ""
        exportPw2.value = ""
        launcher.launch("uamessenger-keys-" + vm.username + ".uamkeys")
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$5` {
    @JvmStatic fun dismissExportDialog(exportDialog: MutableState<Boolean>): Any = ExportDialogLambda.dismissExportDialog(exportDialog)
}

internal object `InfoSettingsScreensKt$SettingsScreen$6` {
    @JvmStatic fun setPassword(exportPw: MutableState<String>, v: String): Any = SettingsScreenFieldsLambda.setExportPassword(exportPw, v)
    @JvmStatic fun setConfirmPassword(exportPw2: MutableState<String>, v: String): Any =
        SettingsScreenFieldsLambda.setConfirmPassword(exportPw2, v)
}

internal object `InfoSettingsScreensKt$SettingsScreen$8` {
    @JvmStatic fun `SettingsScreen$lambda$2$lambda$1$lambda$8$lambda$6_0`(
        vm: SettingsViewModel, curPw: MutableState<String>, newPw: MutableState<String>, pwDialog: MutableState<Boolean>,
        pwDone: MutableState<Boolean>,
    ): Any = PasswordChangeDialogLambda.submitPasswordChange(vm, curPw, newPw, pwDialog, pwDone)

    @JvmStatic fun onPasswordChangeDone(pwDialog: MutableState<Boolean>, pwDone: MutableState<Boolean>): Any =
        PasswordChangeDialogLambda.onPasswordChanged(pwDialog, pwDone)
}

internal object `InfoSettingsScreensKt$SettingsScreen$9` {
    @JvmStatic fun dismissPasswordDialog(pwDialog: MutableState<Boolean>): Any = PasswordDialogLambda.dismissPasswordDialog(pwDialog)
}

internal object `InfoSettingsScreensKt$SettingsScreen$10` {
    @JvmStatic fun onCurPasswordChanged(curPw: MutableState<String>, v: String): Any {
        InfoSettingsScreensKt.`SettingsScreen$lambda$71`(curPw, v)
        return Unit
    }
    @JvmStatic fun onNewPasswordChanged(newPw: MutableState<String>, v: String): Any {
        InfoSettingsScreensKt.`SettingsScreen$lambda$74`(newPw, v)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$12` {
    @JvmStatic fun `SettingsScreen$lambda$12$lambda$10_0`(vm: SettingsViewModel, newName: MutableState<String>, rename: MutableState<Boolean>): Any {
        InfoSettingsScreensSettingsScreen12.renameAndClose(vm, newName, rename)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$13` {
    @JvmStatic fun closeRenameDialog(rename: MutableState<Boolean>): Any {
        InfoSettingsScreensSettingsScreen13.closeRenameDialog(rename)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$14` {
    @JvmStatic fun updateNewName(newName: MutableState<String>, v: String): Any {
        InfoSettingsScreensSettingsScreen14.updateNewName(newName, v)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$15$2` {
    @JvmStatic fun withWipeValue(n: Int, s: AppSettings): AppSettings = InfoSettingsScreensSettingsScreen15_2.withWipeValue(n, s)
    @JvmStatic fun `SettingsScreen$lambda$15$lambda$7$lambda$5_0`(vm: SettingsViewModel, n: Int, pendingWipe: MutableState<Int?>): Any {
        InfoSettingsScreensSettingsScreen15_2.updateWipeSetting(vm, n, pendingWipe)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$15$3` {
    @JvmStatic fun closeWipeDialog(pendingWipe: MutableState<Int?>): Any {
        InfoSettingsScreensSettingsScreen15_3.closeWipeDialog(pendingWipe)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$16$2` {
    @JvmStatic fun withAutoDeleteValue(days: Int, s: AppSettings): AppSettings = InfoSettingsScreensSettingsScreen16_2.withAutoDeleteValue(days, s)
    @JvmStatic fun `SettingsScreen$lambda$16$lambda$8$lambda$6_0`(vm: SettingsViewModel, days: Int, pendingAutoDel: MutableState<Int?>): Any {
        InfoSettingsScreensSettingsScreen16_2.updateAutoDeleteSetting(vm, days, pendingAutoDel)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$16$3` {
    @JvmStatic fun closeAutoDeleteDialog(pendingAutoDel: MutableState<Int?>): Any {
        InfoSettingsScreensSettingsScreen16_3.closeAutoDeleteDialog(pendingAutoDel)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$18` {
    @JvmStatic fun deleteAccountAndLogout(vm: SettingsViewModel, pw: MutableState<String>, onLoggedOut: () -> Any?, del: MutableState<Boolean>): Any {
        InfoSettingsScreensSettingsScreen18.deleteAccountAndLogout(vm, pw, { onLoggedOut() }, del)
        return Unit
    }
    @JvmStatic fun onDeleteAccountDone(onLoggedOut: () -> Any?, del: MutableState<Boolean>): Any {
        InfoSettingsScreensSettingsScreen18.onDeleteAccountDone({ onLoggedOut() }, del)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$19` {
    @JvmStatic fun closeDeleteDialog(del: MutableState<Boolean>): Any {
        InfoSettingsScreensSettingsScreen19.closeDeleteDialog(del)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$SettingsScreen$20` {
    /** The delete dialog's password field: a new value clears the old error. */
    @JvmStatic fun onPasswordChanged(vm: SettingsViewModel, pw: MutableState<String>, v: String): Any {
        InfoSettingsScreensKt.`SettingsScreen$lambda$61`(pw, v)
        vm.error.value = null
        return Unit
    }
}

internal object `InfoSettingsScreensKt$ChoiceRow$1$5` {
    @JvmStatic fun `ChoiceRow$lambda$1$lambda$0_0`(onSelect: (Int) -> Any?, value: Int, open: MutableState<Boolean>): Any {
        open.value = false
        onSelect(value)
        return Unit
    }
}

internal object `InfoSettingsScreensKt$DevicesScreen$3` {
    @JvmStatic fun deviceKey(d: DeviceInfoDto): Any = d.id
}

internal object `InfoSettingsScreensKt$DevicesScreen$3$1$1$2` {
    @JvmStatic fun dismissNewDevices2(vm: SettingsViewModel): Any {
        vm.store.dismissNewDevices()
        return Unit
    }
}

internal object `MoreScreensKt$BlockedScreen$2` {
    @JvmStatic fun userKey(u: UserDto): Any = u.id

    /** The blocked list's rows: name, id and the unblock button. */
    @JvmStatic fun buildUserList(blocked: State<List<UserDto>>, vm: BlockedViewModel, scope: LazyListScope): Any {
        scope.items(blocked.value, key = { userKey(it) }) { u ->
            ListItem(
                headlineContent = { Text(u.displayName) },
                supportingContent = { Text(u.id) },
                leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
                trailingContent = { TextButton(onClick = { vm.unblock(u) }) { Text(stringResource(R.string.unblock)) } },
            )
        }
        return Unit
    }
}

/**
 * The wipe count and auto-delete period under the short names that the wipe and auto-delete
 * dialogs' confirm buttons write.
 */
internal fun AppSettings.copy(wipe: Int = wipeAfterFailures, autoDelete: Int = autoDeleteDays): AppSettings =
    copy(wipeAfterFailures = wipe, autoDeleteDays = autoDelete)
