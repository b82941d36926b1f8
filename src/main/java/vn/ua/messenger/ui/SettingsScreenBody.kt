/*
 * Builds the settings screen. PasswordChangeFields emits a column node directly on the composer
 * and fills it with two masked password fields, the minimum-length hint and the error line.
 * SettingsScreenBody lays out a vertically scrolling column of sections: profile, privacy and lock
 * options, appearance, key backup, account actions, a crash card and about texts. Switches and
 * choices write through model.update with a copied AppSettings, while dialogs, pending choices and
 * notes are only raised by setting the MutableState values passed in.
 */
@file:OptIn(InternalComposeApi::class)

package vn.ua.messenger.ui

import androidx.compose.runtime.Composer
import S.OutlinedTextFieldKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.text.input.PasswordVisualTransformation
import d0.ComposableLambdaKt
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.data.AppSettings
import vn.ua.messenger.data.PublicConfig
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.materialize

/** Password change form: current and new password fields followed by the error line. */
internal class PasswordChangeFields(
    private val curPw: MutableState<String>,
    private val newPw: MutableState<String>,
    private val vm: SettingsViewModel,
    private val error: State<String?>,
) : (Composer, Int) -> Unit {
    /**
     * Emits one column with 8 dp between its children after calling ProtectFromOverlays; field
     * values come from curPw and newPw, and each edit is written back through setCurrentPassword
     * or setNewPassword.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        SecurityUiKt.ProtectFromOverlays(composer, 0)
        val arrangement: Arrangement.Horizontal = Arrangement.Start
        val spacing = Arrangement.spacedBy(8.dp)
        val modifierCompanion = Modifier
        // The 8 dp spacing and start alignment passed here decide how the fields and the error
        // line are stacked.
        val measurePolicy: MeasurePolicy = E.ColumnKt.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
        val compositeKey = composer.compoundKeyHash
        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
        // materialize resolves the modifier against the current composition before it is set on
        // the node.
        val modifier: Modifier = composer.materialize(modifierCompanion)
        val factory: Function0<*> = G0.ComposeUiNode.Constructor
        val applier: androidx.compose.runtime.Applier<*> = composer.applier
        // Column node: create it when inserting, reuse it otherwise.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Measure policy, locals and modifier are set on each pass; Updater.set applies a value
        // only when the node is new or the value differs from the stored one.
        V.Updater.set(composer, measurePolicy, G0.ComposeUiNode.SetMeasurePolicy)
        V.Updater.set(composer, locals, G0.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash: Function2<*, *, *> = G0.ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied when the node is new or when the stored hash differs from the
        // current one.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            V.Updater.rememberAndApply(compositeKey, composer, compositeKey, setKeyHash)
        }
        V.Updater.set(composer, modifier, G0.ComposeUiNode.SetModifier)

        val currentPassword = InfoSettingsScreensKt.currentPasswordOf(curPw)
        // A new PasswordVisualTransformation is made on each pass to mask the typed characters.
        val currentMask = PasswordVisualTransformation()
        composer.startReplaceGroup(5004770)
        var onCurrentChange: Any? = composer.rememberedValue()
        val empty: Any = Composer.Empty
        // The change handler is built only into an empty slot; later passes reuse the stored one.
        if (onCurrentChange === empty) {
            onCurrentChange = { it: String -> onCurPasswordChanged(curPw, it) }
            composer.updateRememberedValue(onCurrentChange)
        }
        val onCurrentValue = onCurrentChange as (String) -> Unit
        composer.endReplaceGroup()
        val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
        // Shows currentPassword masked by currentMask and reports each edit to onCurrentValue,
        // which writes it into curPw.
        OutlinedTextFieldKt.OutlinedTextField(
            currentPassword, onCurrentValue, null, false, false, null,
            singletons.`getLambda$1921714963$app_release`(), null, null, null, null, null,
            null, false, currentMask, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8241084,
        )

        val newPassword = InfoSettingsScreensKt.newPasswordOf(newPw)
        val newMask = PasswordVisualTransformation()
        composer.startReplaceGroup(5004770)
        var onNewChange: Any? = composer.rememberedValue()
        if (onNewChange === empty) {
            onNewChange = { it: String -> onNewPasswordChanged(newPw, it) }
            composer.updateRememberedValue(onNewChange)
        }
        val onNewValue = onNewChange as (String) -> Unit
        composer.endReplaceGroup()
        // Same setup as the current-password field, plus SettingsPasswordHint as supporting text,
        // kept as a remembered composable lambda.
        OutlinedTextFieldKt.OutlinedTextField(
            newPassword, onNewValue, null, false, false, null,
            singletons.`getLambda$977901642$app_release`(), null, null, null, null, null,
            ComposableLambdaKt.rememberComposableLambda(-96102889, SettingsPasswordHint(vm), composer), false, newMask, null, null,
            true, 0, 0, null, null, null, composer, 1572912, 12583296, 0, 8236988,
        )
        // Placed last inside the column, below both fields.
        CommonKt.ErrorLine(InfoSettingsScreensKt.errorOf(error), composer, 0)
        // Pairs with composer.startReusableNode() above. Anything emitted after this line falls outside the
        // column.
        composer.endNode()
    }

    companion object {
        /**
         * Stores the typed text in newPw; the field shows it on the next composition.
         */
        private fun onNewPasswordChanged(newPw: MutableState<String>, it: String) {
            InfoSettingsScreensKt.setNewPassword(newPw, it)

        }

        /**
         * Stores the typed text in curPw; the field shows it on the next composition.
         */
        private fun onCurPasswordChanged(curPw: MutableState<String>, it: String) {
            InfoSettingsScreensKt.setCurrentPassword(curPw, it)

        }
    }
}

/**
 * Renders all settings rows from the current states. Each switch writes back by copying
 * AppSettings with one field changed through model.update, or by a dedicated model call; the
 * dialog and pending values are only set here, and whoever watches those flags shows the dialogs.
 */
@Composable
internal fun SettingsScreenBody(
    pad: PaddingValues,
    vm: SettingsViewModel,
    ctx: Context,
    activity: FragmentActivity,
    confirmTitle: String,
    onDevices: () -> Unit,
    onBlocked: () -> Unit,
    onLoggedOut: () -> Unit,
    name: State<String>,
    newName: MutableState<String>,
    rename: MutableState<Boolean>,
    s: State<AppSettings>,
    disc: State<Boolean>,
    pendingWipe: MutableState<Int?>,
    pendingAutoDel: MutableState<Int?>,
    exportPw: MutableState<String>,
    exportPw2: MutableState<String>,
    exportDialog: MutableState<Boolean>,
    exported: State<String?>,
    curPw: MutableState<String>,
    newPw: MutableState<String>,
    pwDialog: MutableState<Boolean>,
    pwDone: MutableState<Boolean>,
    cleared: MutableState<Boolean>,
    busy: State<Boolean>,
    pw: MutableState<String>,
    del: MutableState<Boolean>,
    error: State<String?>,
    crash: MutableState<String?>,
    cfg: State<PublicConfig?>,
) {
    val model: SettingsViewModel = vm
    val context: Context = ctx
    // f is the horizontal inset of text rows; f1 is the vertical gap around cards.
    val f = 16.dp
    val f1 = 8.dp
    // The column scrolls inside pad; rememberScrollState keeps the scroll position across
    // recompositions.
    Column(Modifier.padding(pad).verticalScroll(rememberScrollState())) {
        // Profile row: the name, model.myId below it, and the first character of the name in upper
        // case. Example: the name "zed" shows "Z". The edit button copies the name into newName
        // before setting rename, so the rename input starts from the current name.
        ListItem(
            headlineContent = { Text(name.value) },
            supportingContent = { Text(model.myId, style = MaterialTheme.typography.bodySmall) },
            leadingContent = { Text(name.value.take(1).uppercase(), style = MaterialTheme.typography.titleLarge) },
            trailingContent = {
                IconButton(onClick = {
                    newName.value = name.value
                    rename.value = true
                }) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
            },
        )
        HorizontalDivider()
        Section(stringResource(R.string.privacy))
        // The card gets its padding here; its own state is not handled by this function.
        TorSwitchCard(Modifier.padding(horizontal = f, vertical = f1))
        val s1: String = stringResource(R.string.secure_screen)
        val s3: String = stringResource(R.string.secure_screen_d)
        val secureScreen: Boolean = s.value.secureScreen
        // Each SwitchRow shows one field of s and writes back a copy of AppSettings with only that
        // field changed.
        SwitchRow(s1, s3, secureScreen) { on -> model.update { it.copy(secureScreen = on) } }
        val s4: String = stringResource(R.string.hide_previews)
        val s5: String = stringResource(R.string.hide_previews_d)
        val hidePreviews: Boolean = s.value.hidePreviews
        SwitchRow(s4, s5, hidePreviews) { on -> model.update { it.copy(hidePreviews = on) } }
        val s6: String = stringResource(R.string.read_receipts)
        val s7: String = stringResource(R.string.read_receipts_d)
        val readReceipts: Boolean = s.value.readReceipts
        SwitchRow(s6, s7, readReceipts) { on -> model.update { it.copy(readReceipts = on) } }
        val s8: String = stringResource(R.string.discoverable)
        val s9: String = stringResource(R.string.discoverable_d)
        val discoverable: Boolean = disc.value
        // Discoverable is read from disc and changed through setDiscoverable, not through update.
        SwitchRow(s8, s9, discoverable) { on -> model.setDiscoverable(on) }
        val s10: String = stringResource(R.string.compress_photos)
        val s11: String = stringResource(R.string.compress_photos_d)
        val compressPhotos: Boolean = s.value.compressPhotos
        SwitchRow(s10, s11, compressPhotos) { on -> model.update { it.copy(compressPhotos = on) } }
        val s12: String = stringResource(R.string.app_lock)
        val s13: String = stringResource(R.string.app_lock_d)
        val appLock: Boolean = s.value.appLock
        SwitchRow(s12, s13, appLock) { on ->
            // The app lock can only be turned on when the device itself has a screen lock
            if (on && !isDeviceSecure(context)) {
                // The setting is not changed in this case, so the switch stays off and the message
                // shows in the error line near the bottom.
                model.error.value = context.getString(R.string.app_lock_unavailable)
            } else {
                // Clearing the error first removes an earlier unavailable message; turning the
                // lock off never checks the device.
                model.error.value = null
                model.update { it.copy(appLock = on) }
            }
        }
        // The lock-related rows below only appear while the app lock is on.
        if (s.value.appLock) {
            // Locks the app at once through model.lock.lockNow().
            ListItem(
                headlineContent = { Text(stringResource(R.string.lock_now)) },
                modifier = Modifier.clickable { model.lock.lockNow() },
                supportingContent = { Text(stringResource(R.string.lock_now_d)) },
                leadingContent = { Icon(Icons.Default.Lock, contentDescription = null) },
            )
            val s14: String = stringResource(R.string.lock_timeout)
            val s15: String = lockLabel(s.value.lockTimeoutSec)
            // Timeout choices in seconds; lockLabel labels both the current value and each option.
            val list: List<Pair<Int, String>> = listOf(0, 30, 60, 300, 900).map { it to lockLabel(it) }
            ChoiceRow(s14, s15, list) { sec -> model.update { it.copy(lockTimeoutSec = sec) } }
            val s16: String = stringResource(R.string.clear_on_lock)
            val s17: String = stringResource(R.string.clear_on_lock_d)
            val clearCacheOnLock: Boolean = s.value.clearCacheOnLock
            SwitchRow(s16, s17, clearCacheOnLock) { on -> model.update { it.copy(clearCacheOnLock = on) } }
            val s18: String = stringResource(R.string.wipe_after)
            // Example: wipeAfterFailures 10 shows the wipe_after_n text with 10; 0 shows the off
            // text.
            val s19: String =
                if (s.value.wipeAfterFailures == 0) {
                    stringResource(R.string.off)
                } else {
                    stringResource(R.string.wipe_after_n, s.value.wipeAfterFailures)
                }
            // Failure counts offered: 0, 5, 10 and 15, labelled the same way as the current value.
            val list1: List<Pair<Int, String>> =
                listOf(0, 5, 10, 15).map { n ->
                    val label: String = if (n == 0) stringResource(R.string.off) else stringResource(R.string.wipe_after_n, n)
                    n to label
                }
            // Turning the wipe off applies at once; other values are kept as pending
            ChoiceRow(s18, s19, list1) { n ->
                if (n == 0) {
                    model.update { it.copy(wipeAfterFailures = 0) }
                } else {
                    pendingWipe.value = n
                }
            }
            Text(
                stringResource(R.string.wipe_after_d),
                Modifier.padding(horizontal = f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The rows from here on show whether or not the app lock is on.
        val s14: String = stringResource(R.string.clipboard_clear)
        val s15: String = stringResource(R.string.clipboard_clear_d)
        val clipboardClear: Boolean = s.value.clipboardClear
        SwitchRow(s14, s15, clipboardClear) { on -> model.update { it.copy(clipboardClear = on) } }
        val s16: String = stringResource(R.string.kb_nopers)
        val s17: String = stringResource(R.string.kb_nopers_d)
        val noPersonalizedKb: Boolean = s.value.noPersonalizedKb
        SwitchRow(s16, s17, noPersonalizedKb) { on -> model.update { it.copy(noPersonalizedKb = on) } }
        val s18: String = stringResource(R.string.notify_new_device)
        val s19: String = stringResource(R.string.notify_new_device_d)
        val notifyNewDevice: Boolean = s.value.notifyNewDevice
        SwitchRow(s18, s19, notifyNewDevice) { on -> model.update { it.copy(notifyNewDevice = on) } }
        val s20: String = stringResource(R.string.autodelete)
        val s21: String = autoDelLabel(s.value.autoDeleteDays)
        // Day choices 0, 1, 7 and 30; autoDelLabel labels both the current value and each option.
        val list: List<Pair<Int, String>> = listOf(0, 1, 7, 30).map { it to autoDelLabel(it) }
        // Turning auto-delete off applies at once; other values are kept as pending
        ChoiceRow(s20, s21, list) { days ->
            if (days == 0) {
                model.update { it.copy(autoDeleteDays = 0) }
            } else {
                pendingAutoDel.value = days
            }
        }
        Text(
            stringResource(R.string.autodelete_d),
            Modifier.padding(horizontal = f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Section(stringResource(R.string.appearance))
        // Theme radio list: modes 0, 1 and 2 map to the system, light and dark labels. The row
        // click and the radio click write the same mode, and a stored theme outside 0 to 2 leaves
        // no radio selected.
        listOf(
            0 to R.string.theme_system,
            1 to R.string.theme_light,
            2 to R.string.theme_dark,
        ).forEach { (mode, label) ->
            ListItem(
                headlineContent = { Text(stringResource(label)) },
                modifier = Modifier.clickable { model.update { it.copy(theme = mode) } },
                leadingContent = {
                    RadioButton(
                        selected = s.value.theme == mode,
                        onClick = { model.update { it.copy(theme = mode) } },
                    )
                },
            )
        }
        Section(stringResource(R.string.keys_backup_title))
        // Key export: guarded decides whether the block runs; the block empties both export fields
        // and the error before setting exportDialog, so the dialog opens empty. When exported is
        // null the row has no supporting text.
        ListItem(
            headlineContent = { Text(stringResource(R.string.keys_export)) },
            modifier =
                Modifier.clickable {
                    guarded(activity, model, confirmTitle) {
                        exportPw.value = ""
                        exportPw2.value = ""
                        model.error.value = null
                        exportDialog.value = true
                    }
                },
            supportingContent = { exported.value?.let { Text(it) } },
            leadingContent = { Icon(Icons.Default.Share, contentDescription = null) },
        )
        Section(stringResource(R.string.account))
        // Devices and blocked rows only call the callbacks they were given.
        ListItem(
            headlineContent = { Text(stringResource(R.string.devices)) },
            modifier = Modifier.clickable(onClick = onDevices),
            leadingContent = { Icon(Icons.Default.Phone, contentDescription = null) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.blocked)) },
            modifier = Modifier.clickable(onClick = onBlocked),
            leadingContent = { Icon(Icons.Default.Close, contentDescription = null) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.change_password)) },
            modifier =
                Modifier.clickable {
                    // Both password fields and the error are cleared before pwDialog is set;
                    // pwDone is left as it is, so the changed note stays under the row.
                    curPw.value = ""
                    newPw.value = ""
                    model.error.value = null
                    pwDialog.value = true
                },
            supportingContent = { if (pwDone.value) Text(stringResource(R.string.password_changed)) },
            leadingContent = { Icon(Icons.Default.Lock, contentDescription = null) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.notifications)) },
            modifier =
                Modifier.clickable {
                    // Opens the platform notification settings page for this app's package.
                    context.startActivity(
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", context.packageName),
                    )
                },
            leadingContent = { Icon(Icons.Default.Notifications, contentDescription = null) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.clear_cache)) },
            modifier =
                Modifier.clickable {
                    // cleared is set after clearCache returns and shows the cache_cleared note
                    // under the row; nothing here sets it back.
                    model.clearCache()
                    cleared.value = true
                },
            supportingContent = { if (cleared.value) Text(stringResource(R.string.cache_cleared)) },
            leadingContent = { Icon(Icons.Default.Clear, contentDescription = null) },
        )
        // Logout is not clickable while busy is true; onLoggedOut is handed to model.logout.
        ListItem(
            headlineContent = { Text(stringResource(R.string.logout)) },
            modifier = Modifier.clickable(enabled = !busy.value) { model.logout(onLoggedOut) },
            leadingContent = { Icon(Icons.Default.ExitToApp, contentDescription = null) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.delete_account)) },
            modifier =
                Modifier.clickable {
                    // Same guarded path as the export row; resets pw and the error before setting
                    // del.
                    guarded(activity, model, confirmTitle) {
                        pw.value = ""
                        model.error.value = null
                        del.value = true
                    }
                },
            leadingContent = { Icon(Icons.Default.Delete, contentDescription = null) },
        )
        // Dialogs show the error themselves
        if (!del.value && !pwDialog.value && !exportDialog.value) {
            // Example: with pwDialog true the line is hidden here even when error holds text.
            ErrorLine(error.value)
        }
        // The crash card shows only while crash holds text; maxLines 6 cuts long reports in the
        // card, but Share sends the full text.
        val crashText: String? = crash.value
        if (crashText != null) {
            Surface(
                modifier = Modifier.padding(horizontal = f, vertical = f1).fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.errorContainer,
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text(crashText, style = MaterialTheme.typography.bodySmall, maxLines = 6)
                    // Share sends the crash text as plain text through the system chooser; Dismiss
                    // hands the context and the crash state to CrashCardActions.
                    Row {
                        TextButton(onClick = {
                            context.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .putExtra(Intent.EXTRA_TEXT, crashText),
                                    null,
                                ),
                            )
                        }) {
                            Text(stringResource(R.string.share))
                        }
                        TextButton(onClick = { CrashCardActions.clearCrashReports(context, crash) }) {
                            Text(stringResource(R.string.dismiss))
                        }
                    }
                }
            }
        }
        Section(stringResource(R.string.about))
        Text(stringResource(R.string.version, "1.5.1"), Modifier.padding(horizontal = f))
        // The inactivity notice needs a loaded config with a non-null inactivityMonths; a null cfg
        // hides it.
        val config: PublicConfig? = cfg.value
        val inactivityMonths: Int? = config?.inactivityMonths
        if (inactivityMonths != null) {
            Text(
                stringResource(R.string.inactivity_notice, inactivityMonths),
                Modifier.padding(horizontal = f, vertical = f1),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The last text has 24 dp of bottom padding so it does not sit against the end of the
        // scroll.
        Text(
            stringResource(R.string.license_notice),
            Modifier.padding(start = f, top = 0.dp, end = f, bottom = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
