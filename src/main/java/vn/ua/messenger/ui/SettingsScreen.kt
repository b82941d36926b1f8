/*
 * Builds the settings screen and owns its state. View model flows are read as State, and each
 * dialog gets its own remembered flags and text fields. SettingsScreenBody receives all of them
 * and sets the flags. After the Scaffold, each dialog shows only while its flag is true or its
 * pending value is non-null. Its buttons and fields come from the Rename*, Wipe*, AutoDelete*,
 * Export*, Password* and DeleteAccount* pieces, which clear that flag. Key export runs in two
 * steps: the export button parks the password in pendingPassword and opens a document picker, and
 * the picker's result callback hands the password on or wipes it.
 */
package vn.ua.messenger.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R

/**
 * Settings: owns the state that [SettingsScreenBody] reads and writes, the top bar, and the
 * dialogs that the body's flags open (rename, wipe and auto-delete confirmations, key export,
 * password change, account deletion).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onDevices: () -> Unit,
    onBlocked: () -> Unit,
    onLoggedOut: () -> Unit,
    vm: SettingsViewModel = hiltViewModel(),
) {
    val ctx = LocalContext.current
    // The cast throws ClassCastException when the hosting context is not a FragmentActivity; the
    // activity goes to the body, where the guarded actions need it for BiometricPrompt.
    val activity = ctx as FragmentActivity
    // The prompt title is resolved here during composition because guarded is a plain function
    // called from click handlers, where stringResource cannot be used.
    val confirmTitle = stringResource(R.string.confirm_identity)
    val name = vm.name.collectAsState()
    val newName = remember { mutableStateOf("") }
    val rename = remember { mutableStateOf(false) }
    val s = vm.settings.collectAsState()
    val disc = vm.discoverable.collectAsState()
    // null means no wipe dialog; a number is a chosen failure count waiting for confirmation, set
    // by chooseWipeAfter for any value other than 0.
    val pendingWipe = remember { mutableStateOf<Int?>(null) }
    // Same scheme as pendingWipe, holding a day count for the auto-delete confirmation.
    val pendingAutoDel = remember { mutableStateOf<Int?>(null) }
    val exportPw = remember { mutableStateOf("") }
    val exportPw2 = remember { mutableStateOf("") }
    val exportDialog = remember { mutableStateOf(false) }
    val keysExported = vm.keysExported.collectAsState()
    val exportDone = stringResource(R.string.keys_export_done)
    // Holds the done text only once vm.keysExported is true, and null before that.
    // rememberUpdatedState keeps one State object, so the body always reads the latest value.
    val exported = rememberUpdatedState(if (keysExported.value) exportDone else null)
    val curPw = remember { mutableStateOf("") }
    val newPw = remember { mutableStateOf("") }
    val pwDialog = remember { mutableStateOf(false) }
    val pwDone = remember { mutableStateOf(false) }
    val cleared = remember { mutableStateOf(false) }
    val busy = vm.busy.collectAsState()
    val pw = remember { mutableStateOf("") }
    val del = remember { mutableStateOf(false) }
    val error = vm.error.collectAsState()
    // The stored crash report is read once, on first composition.
    // CrashCardActions.clearCrashReports later sets it to null.
    val crash = remember { mutableStateOf(CrashReporter.read(ctx)) }
    val cfg = vm.config.collectAsState()
    // The export password waits here while the file picker is open.
    val pendingPassword = remember { mutableStateOf<CharArray?>(null) }
    // The launcher takes a suggested file name; startKeysExport passes one built from the
    // username.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream"),
    ) { uri: Uri? ->
        val chars = pendingPassword.value
        // The holder is emptied before the password is used, so a later picker result cannot pick
        // up the same array again.
        pendingPassword.value = null
        if (uri != null && chars != null) vm.exportKeys(uri, chars) else chars?.fill('\u0000')
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { pad ->
        SettingsScreenBody(
            pad, vm, ctx, activity, confirmTitle, onDevices, onBlocked, onLoggedOut, name, newName, rename, s, disc,
            pendingWipe, pendingAutoDel, exportPw, exportPw2, exportDialog, exported, curPw, newPw, pwDialog, pwDone,
            cleared, busy, pw, del, error, crash, cfg,
        )
    }

    // The rename dialog shows while rename is true; HeaderEditActions.resetRename sets it after
    // filling newName with the current name.
    if (rename.value) {
        AlertDialog(
            onDismissRequest = { rename.value = false },
            confirmButton = { RenameSaveButton(vm, newName, rename)(currentComposer, 0) },
            dismissButton = { RenameCancelButton(rename)(currentComposer, 0) },
            title = { Text(stringResource(R.string.rename)) },
            text = { RenameNameField(newName)(currentComposer, 0) },
        )
    }
    // n is the pending failure count. Dismissing the dialog sets it back to null, which removes
    // the dialog and leaves the setting unchanged.
    pendingWipe.value?.let { n ->
        AlertDialog(
            onDismissRequest = { pendingWipe.value = null },
            confirmButton = { WipeConfirmButton(vm, n, pendingWipe)(currentComposer, 0) },
            dismissButton = { WipeCancelButton(pendingWipe)(currentComposer, 0) },
            text = { Text(stringResource(R.string.wipe_confirm)) },
        )
    }
    // Works like the wipe dialog, but days is passed to AutoDeleteConfirmButton.
    pendingAutoDel.value?.let { days ->
        AlertDialog(
            onDismissRequest = { pendingAutoDel.value = null },
            confirmButton = { AutoDeleteConfirmButton(vm, days, pendingAutoDel)(currentComposer, 0) },
            dismissButton = { AutoDeleteCancelButton(pendingAutoDel)(currentComposer, 0) },
            text = { Text(stringResource(R.string.autodelete_confirm)) },
        )
    }
    if (exportDialog.value) {
        // Both checks are recomputed on every recomposition as the fields change. For example,
        // with passMin 8, the password "abc" gives tooShort = true. The two flags go to the export
        // button and the fields.
        val tooShort = exportPw.value.length < vm.passMin
        val mismatch = exportPw.value != exportPw2.value
        AlertDialog(
            onDismissRequest = { exportDialog.value = false },
            confirmButton = {
                ExportButtonLambda(
                    tooShort, mismatch, exportLauncher, vm, busy, exportPw, pendingPassword, exportDialog, exportPw2,
                )(currentComposer, 0)
            },
            dismissButton = { ExportDialogLambda(exportDialog)() },
            title = { Text(stringResource(R.string.keys_export)) },
            text = { SettingsScreenFieldsLambda(mismatch, exportPw, exportPw2, error)() },
        )
    }
    // Password change. The fields come from PasswordChangeFields, and the confirm piece also
    // receives pwDone and busy.
    if (pwDialog.value) {
        AlertDialog(
            onDismissRequest = { pwDialog.value = false },
            confirmButton = { PasswordChangeDialogLambda(vm, curPw, newPw, busy, pwDialog, pwDone)() },
            dismissButton = { PasswordDialogLambda(pwDialog)() },
            title = { Text(stringResource(R.string.change_password)) },
            text = { PasswordChangeFields(curPw, newPw, vm, error)(currentComposer, 0) },
        )
    }
    // Account deletion. The confirm button receives onLoggedOut, and the password field receives
    // the view model so a new value can clear the error.
    if (del.value) {
        AlertDialog(
            onDismissRequest = { del.value = false },
            confirmButton = { DeleteAccountConfirmButton(vm, onLoggedOut, pw, busy, del)(currentComposer, 0) },
            dismissButton = { DeleteAccountCancelButton(del)(currentComposer, 0) },
            title = { Text(stringResource(R.string.delete_account)) },
            text = { PasswordFieldLambda(vm, pw, error)(currentComposer, 0) },
        )
    }
}
