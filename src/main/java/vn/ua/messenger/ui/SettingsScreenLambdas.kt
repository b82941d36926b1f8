/*
 * Holds plain functions behind the lambdas of the settings, devices and blocked screens. Most take
 * the screen's MutableState holders and the SettingsViewModel, write to them, and return Unit as
 * Any. Each switch builds a copy of AppSettings with one field replaced and passes that function
 * to vm.update. The choice rows for wipe count and auto-delete apply 0 at once and park any other
 * value for a confirmation dialog. Dialog openers reset the fields and the view model error before
 * setting the open flag. The small *Actions objects further down forward to the button and field
 * classes that hold the same logic.
 */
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
    // Both fields are emptied before the dialog opens, so an earlier entry never shows.
    a.value = ""
    b.value = ""
    // Clears any old error first, so a failure from an earlier attempt does not show in the new
    // dialog.
    vm.error.value = null
    // The open flag is set last, after the fields and error are reset.
    open.value = true
    return Unit
}

/** Opens the account deletion dialog with an empty password. */
private fun openDelete(vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>): Any {
    // Same order as openWithFields, but with one password field.
    pw.value = ""
    vm.error.value = null
    del.value = true
    return Unit
}

/** Content of the settings Scaffold (the body). */
internal object SettingsBodyActions {
    /**
     * Opens the delete dialog without the identity check.
     */
    @JvmStatic fun openDeleteDialog(vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>): Any =
        openDelete(vm, pw, del)

    @JvmStatic fun openDeleteDialogGuarded(
        vm: SettingsViewModel, pw: MutableState<String>, del: MutableState<Boolean>, activity: FragmentActivity, title: String,
    ): Any {
        // guarded runs the opener at once when the app lock is off. Otherwise it runs only from
        // the biometric success callback, so a failed or cancelled prompt opens nothing. This
        // method returns Unit before the prompt finishes.
        guarded(activity, vm, title) { openDelete(vm, pw, del) }
        return Unit
    }

    @JvmStatic fun openExportDialogGuarded(
        vm: SettingsViewModel, exportPw: MutableState<String>, exportPw2: MutableState<String>, exportDialog: MutableState<Boolean>,
        activity: FragmentActivity, title: String,
    ): Any {
        // Same check as openDeleteDialogGuarded, for the key export dialog.
        guarded(activity, vm, title) { openWithFields(vm, exportPw, exportPw2, exportDialog) }
        return Unit
    }

    /**
     * Opens the password change dialog with no identity check.
     */
    @JvmStatic fun openPasswordDialog(
        vm: SettingsViewModel, curPw: MutableState<String>, newPw: MutableState<String>, pwDialog: MutableState<Boolean>,
    ): Any = openWithFields(vm, curPw, newPw, pwDialog)

    @JvmStatic fun openExportDialog(
        vm: SettingsViewModel, exportPw: MutableState<String>, exportPw2: MutableState<String>, exportDialog: MutableState<Boolean>,
    ): Any = openWithFields(vm, exportPw, exportPw2, exportDialog)

    // The AppSettings changes, one field each.
    @JvmStatic fun withSecureScreen(on: Boolean, s: AppSettings) = s.copy(secureScreen = on)
    /**
     * Each with* helper returns a new AppSettings through copy with one field changed and leaves s
     * as it is.
     */
    @JvmStatic fun withHidePreviews(on: Boolean, s: AppSettings) = s.copy(hidePreviews = on)
    @JvmStatic fun withReadReceipts(on: Boolean, s: AppSettings) = s.copy(readReceipts = on)
    @JvmStatic fun withCompressPhotos(on: Boolean, s: AppSettings) = s.copy(compressPhotos = on)
    @JvmStatic fun withAppLock(on: Boolean, s: AppSettings) = s.copy(appLock = on)
    @JvmStatic fun withClearCacheOnLock(on: Boolean, s: AppSettings) = s.copy(clearCacheOnLock = on)
    @JvmStatic fun withClipboardClear(on: Boolean, s: AppSettings) = s.copy(clipboardClear = on)
    @JvmStatic fun withNoPersonalizedKb(on: Boolean, s: AppSettings) = s.copy(noPersonalizedKb = on)
    @JvmStatic fun withNotifyNewDevice(on: Boolean, s: AppSettings) = s.copy(notifyNewDevice = on)
    @JvmStatic fun withLockTimeout(sec: Int, s: AppSettings) = s.copy(lockTimeoutSec = sec)
    /**
     * n is stored as given. A value of 0 reaches here directly from chooseWipeAfter; other values
     * arrive after confirmation.
     */
    @JvmStatic fun withWipeAfterFailures(n: Int, s: AppSettings) = s.copy(wipeAfterFailures = n)

    // The switches.
    private fun set(vm: SettingsViewModel, f: (AppSettings) -> AppSettings): Any {
        // vm.update is given a function rather than a finished AppSettings, so the change is built
        // from whatever settings value update supplies.
        vm.update(f)
        return Unit
    }
    @JvmStatic fun switchSecureScreen(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withSecureScreen(on, it) }
    @JvmStatic fun switchHidePreviews(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withHidePreviews(on, it) }
    @JvmStatic fun switchReadReceipts(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withReadReceipts(on, it) }
    /**
     * Discoverability is not a field of AppSettings, so it goes through vm.setDiscoverable.
     */
    @JvmStatic fun switchDiscoverable(vm: SettingsViewModel, on: Boolean): Any {
        vm.setDiscoverable(on)
        return Unit
    }
    @JvmStatic fun switchCompressPhotos(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withCompressPhotos(on, it) }
    @JvmStatic fun switchClearCacheOnLock(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withClearCacheOnLock(on, it) }
    @JvmStatic fun switchClipboardClear(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withClipboardClear(on, it) }
    @JvmStatic fun switchNoPersonalizedKb(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withNoPersonalizedKb(on, it) }
    @JvmStatic fun switchNotifyNewDevice(vm: SettingsViewModel, on: Boolean) =
        set(vm) { withNotifyNewDevice(on, it) }
    /**
     * sec is stored as it is. lockLabel names 0, 30, 60 and 300, and shows any other value as the
     * 15 minute label.
     */
    @JvmStatic fun chooseLockTimeout(vm: SettingsViewModel, sec: Int) = set(vm) { withLockTimeout(sec, it) }

    /** The app lock switch: turning it on needs a device screen lock. */
    @JvmStatic fun switchAppLock(ctx: Context, vm: SettingsViewModel, on: Boolean): Any {
        // Only switching on needs a device screen lock. For example, on = true with no PIN or
        // pattern sets the app_lock_unavailable error and leaves appLock unchanged. Switching off
        // always goes through.
        if (on && !isDeviceSecure(ctx)) {
            vm.error.value = ctx.getString(R.string.app_lock_unavailable)
        } else {
            // A successful change clears any earlier unavailable error.
            vm.error.value = null
            vm.update { withAppLock(on, it) }
        }
        return Unit
    }

    // The choice rows: off applies at once, other values wait for the confirmation dialog.
    @JvmStatic fun chooseWipeAfter(vm: SettingsViewModel, n: Int, pendingWipe: MutableState<Int?>): Any {
        // For example, n = 0 is written at once, while n = 5 only sets pendingWipe = 5. That opens
        // the wipe dialog, whose confirm button then applies the value.
        if (n == 0) vm.update { withWipeAfterFailures(0, it) } else pendingWipe.value = n
        return Unit
    }
    @JvmStatic fun chooseAutoDelete(vm: SettingsViewModel, days: Int, pendingAutoDel: MutableState<Int?>): Any {
        // Same split for days. autoDelLabel names 0, 1 and 7, and shows any other value as 30
        // days.
        if (days == 0) vm.update { AutoDeleteConfirmButton.withAutoDeleteValue(0, it) } else pendingAutoDel.value = days
        return Unit
    }

    /** The theme row. */
    @JvmStatic fun chooseTheme(vm: SettingsViewModel, mode: Int) =
        set(vm) { ThemeRadioActions.withTheme(mode, it) }

    /**
     * These read the app lock flag and the theme mode from a settings snapshot.
     */
    @JvmStatic fun enabledOf(s: AppSettings): Boolean = s.appLock
    @JvmStatic fun modeOf(s: AppSettings): Int = s.theme

    @JvmStatic fun lockNow(vm: SettingsViewModel): Any {
        vm.lock.lockNow()
        return Unit
    }

    @JvmStatic fun onLogout(vm: SettingsViewModel, onLoggedOut: () -> Any?): Any {
        // The value returned by onLoggedOut is dropped; only the call is passed to vm.logout.
        vm.logout { onLoggedOut() }
        return Unit
    }

    @JvmStatic fun onOpenDialog(vm: SettingsViewModel, open: MutableState<Boolean>): Any {
        // Unlike openWithFields, this opener clears only the error and leaves the fields alone.
        vm.error.value = null
        open.value = true
        return Unit
    }

    @JvmStatic fun openSystemSettings(ctx: Context): Any {
        // Opens the system notification settings for this package, named by ctx.packageName.
        ctx.startActivity(
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName),
        )
        return Unit
    }
}

/** The theme radio button. */
internal object ThemeRadioActions {
    /**
     * Returns a copy with only theme changed.
     */
    @JvmStatic fun withTheme(mode: Int, s: AppSettings) = s.copy(theme = mode)
    /**
     * selectTheme goes through chooseTheme, then set, then withTheme, so it ends in vm.update like
     * the other switches.
     */
    @JvmStatic fun selectTheme(vm: SettingsViewModel, mode: Int) =
        SettingsBodyActions.chooseTheme(vm, mode)
}

/** The header's edit button. */
internal object HeaderEditActions {
    @JvmStatic fun resetRename(name: State<String>, newName: MutableState<String>, rename: MutableState<Boolean>): Any {
        // The field starts filled with the current name before the rename dialog opens.
        newName.value = name.value
        rename.value = true
        return Unit
    }
}

/** The crash report card. */
internal object CrashCardActions {
    @JvmStatic fun shareReport(ctx: Context, text: String): Any {
        // Wraps an ACTION_SEND text intent in a chooser with a null title.
        ctx.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null),
        )
        return Unit
    }

    /** Drops the stored report too, so it does not come back on the next visit. */
    @JvmStatic fun clearCrashReports(ctx: Context, crash: MutableState<String?>): Any {
        // The stored report is cleared first, then the in-memory copy, so the card disappears now
        // and stays gone on the next read.
        CrashReporter.clear(ctx)
        crash.value = null
        return Unit
    }
}

internal object KeysExportActions {
    /** The key export button: keeps the password for the file picker and opens it. */
    @JvmStatic fun startKeysExport(
        launcher: ActivityResultLauncher<String>, vm: SettingsViewModel, exportPw: MutableState<String>,
        pending: MutableState<CharArray?>, exportDialog: MutableState<Boolean>, exportPw2: MutableState<String>,
    ): Any {
        // The password is copied into a CharArray before the text fields are emptied.
        // SettingsScreen's launcher callback later uses that array and then clears the holder.
        pending.value = exportPw.value.toCharArray()
        // The dialog closes and both fields are emptied before the picker opens.
        exportDialog.value = false
        exportPw.value = ""
        exportPw2.value = ""
        // The suggested file name includes the username; for user1 it is
        // uamessenger-keys-user1.uamkeys.
        launcher.launch("uamessenger-keys-" + vm.username + ".uamkeys")
        return Unit
    }
}

internal object ExportDialogDismissActions {
    /**
     * The remaining *Actions objects, from here on, only forward to the matching button or field
     * class.
     */
    @JvmStatic fun dismissExportDialog(exportDialog: MutableState<Boolean>): Any = ExportDialogLambda.dismissExportDialog(exportDialog)
}

internal object ExportPasswordActions {
    @JvmStatic fun setPassword(exportPw: MutableState<String>, v: String): Any = SettingsScreenFieldsLambda.setExportPassword(exportPw, v)
    @JvmStatic fun setConfirmPassword(exportPw2: MutableState<String>, v: String): Any =
        SettingsScreenFieldsLambda.setConfirmPassword(exportPw2, v)
}

internal object PasswordChangeActions {
    /**
     * Forwards with the same MutableState holders that the dialog's confirm button holds.
     */
    @JvmStatic fun submitPasswordChange(
        vm: SettingsViewModel, curPw: MutableState<String>, newPw: MutableState<String>, pwDialog: MutableState<Boolean>,
        pwDone: MutableState<Boolean>,
    ): Any = PasswordChangeDialogLambda.submitPasswordChange(vm, curPw, newPw, pwDialog, pwDone)

    @JvmStatic fun onPasswordChangeDone(pwDialog: MutableState<Boolean>, pwDone: MutableState<Boolean>): Any =
        PasswordChangeDialogLambda.onPasswordChanged(pwDialog, pwDone)
}

internal object PasswordDialogDismissActions {
    @JvmStatic fun dismissPasswordDialog(pwDialog: MutableState<Boolean>): Any = PasswordDialogLambda.dismissPasswordDialog(pwDialog)
}

internal object PasswordFieldsActions {
    @JvmStatic fun onCurPasswordChanged(curPw: MutableState<String>, v: String): Any {
        // The field value is written through InfoSettingsScreensKt and no error is cleared here,
        // unlike the delete dialog's field.
        InfoSettingsScreensKt.setCurrentPassword(curPw, v)
        return Unit
    }
    @JvmStatic fun onNewPasswordChanged(newPw: MutableState<String>, v: String): Any {
        InfoSettingsScreensKt.setNewPassword(newPw, v)
        return Unit
    }
}

internal object RenameSaveActions {
    @JvmStatic fun renameAndClose(vm: SettingsViewModel, newName: MutableState<String>, rename: MutableState<Boolean>): Any {
        // Forwards the rename save, which receives both the new name and the dialog flag.
        RenameSaveButton.renameAndClose(vm, newName, rename)
        return Unit
    }
}

internal object RenameCancelActions {
    @JvmStatic fun closeRenameDialog(rename: MutableState<Boolean>): Any {
        RenameCancelButton.closeRenameDialog(rename)
        return Unit
    }
}

internal object RenameFieldActions {
    @JvmStatic fun updateNewName(newName: MutableState<String>, v: String): Any {
        RenameNameField.updateNewName(newName, v)
        return Unit
    }
}

internal object WipeConfirmActions {
    /**
     * Forwards the copy of AppSettings with the wipe count replaced.
     */
    @JvmStatic fun withWipeValue(n: Int, s: AppSettings): AppSettings = WipeConfirmButton.withWipeValue(n, s)
    @JvmStatic fun updateWipeSetting(vm: SettingsViewModel, n: Int, pendingWipe: MutableState<Int?>): Any {
        WipeConfirmButton.updateWipeSetting(vm, n, pendingWipe)
        return Unit
    }
}

internal object WipeCancelActions {
    @JvmStatic fun closeWipeDialog(pendingWipe: MutableState<Int?>): Any {
        WipeCancelButton.closeWipeDialog(pendingWipe)
        return Unit
    }
}

internal object AutoDeleteConfirmActions {
    /**
     * chooseAutoDelete also uses this copy to apply 0 directly.
     */
    @JvmStatic fun withAutoDeleteValue(days: Int, s: AppSettings): AppSettings = AutoDeleteConfirmButton.withAutoDeleteValue(days, s)
    @JvmStatic fun updateAutoDeleteSetting(vm: SettingsViewModel, days: Int, pendingAutoDel: MutableState<Int?>): Any {
        AutoDeleteConfirmButton.updateAutoDeleteSetting(vm, days, pendingAutoDel)
        return Unit
    }
}

internal object AutoDeleteCancelActions {
    @JvmStatic fun closeAutoDeleteDialog(pendingAutoDel: MutableState<Int?>): Any {
        AutoDeleteCancelButton.closeAutoDeleteDialog(pendingAutoDel)
        return Unit
    }
}

internal object DeleteAccountConfirmActions {
    @JvmStatic fun deleteAccountAndLogout(vm: SettingsViewModel, pw: MutableState<String>, onLoggedOut: () -> Any?, del: MutableState<Boolean>): Any {
        // onLoggedOut is wrapped in a new lambda that calls it, and its result is ignored.
        DeleteAccountConfirmButton.deleteAccountAndLogout(vm, pw, { onLoggedOut() }, del)
        return Unit
    }
    @JvmStatic fun onDeleteAccountDone(onLoggedOut: () -> Any?, del: MutableState<Boolean>): Any {
        DeleteAccountConfirmButton.onDeleteAccountDone({ onLoggedOut() }, del)
        return Unit
    }
}

internal object DeleteAccountCancelActions {
    @JvmStatic fun closeDeleteDialog(del: MutableState<Boolean>): Any {
        DeleteAccountCancelButton.closeDeleteDialog(del)
        return Unit
    }
}

internal object DeleteAccountPasswordActions {
    /** The delete dialog's password field: a new value clears the old error. */
    @JvmStatic fun onPasswordChanged(vm: SettingsViewModel, pw: MutableState<String>, v: String): Any {
        // The value is stored first, then the old error is cleared, so typing removes an earlier
        // wrong-password message.
        InfoSettingsScreensKt.setPassword(pw, v)
        vm.error.value = null
        return Unit
    }
}

internal object ChoiceRowActions {
    @JvmStatic fun selectAndClose(onSelect: (Int) -> Any?, value: Int, open: MutableState<Boolean>): Any {
        // The choice list closes before onSelect runs. For example, with chooseWipeAfter and value
        // 5, the list closes and then pendingWipe becomes 5 and opens the confirmation.
        open.value = false
        onSelect(value)
        return Unit
    }
}

internal object DevicesListActions {
    /**
     * The device id serves as the list item key. Compose requires keys to be unique within a lazy
     * list.
     */
    @JvmStatic fun deviceKey(d: DeviceInfoDto): Any = d.id
}

internal object NewDeviceDismissActions {
    @JvmStatic fun dismissNewDevices(vm: SettingsViewModel): Any {
        // Dismisses the new-device notice through the view model's store.
        vm.store.dismissNewDevices()
        return Unit
    }
}

internal object BlockedListActions {
    @JvmStatic fun userKey(u: UserDto): Any = u.id

    /** The blocked list's rows: name, id and the unblock button. */
    @JvmStatic fun buildUserList(blocked: State<List<UserDto>>, vm: BlockedViewModel, scope: LazyListScope): Any {
        // Rows are keyed by user id, so each row keeps its identity when another user is unblocked
        // and removed. The list is read from blocked.value when this runs.
        scope.items(blocked.value, key = { userKey(it) }) { u ->
            ListItem(
                headlineContent = { Text(u.displayName) },
                supportingContent = { Text(u.id) },
                leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
                trailingContent = { TextButton(onClick = { vm.unblock(u) }) { Text(stringResource(R.string.unblock)) } },
            )
        }
        // The rows are added to scope as a side effect; the return value is only Unit.
        return Unit
    }
}

/**
 * The wipe count and auto-delete period under the short names that the wipe and auto-delete
 * dialogs' confirm buttons write.
 */
internal fun AppSettings.copy(wipe: Int = wipeAfterFailures, autoDelete: Int = autoDeleteDays): AppSettings =
    copy(wipeAfterFailures = wipe, autoDeleteDays = autoDelete)
