/*
 * Draws the confirm button of the key export dialog. The button is enabled only when the password
 * is not too short, the two entries match and nothing is busy. A click copies the typed password
 * into pendingPassword as a char array, closes the dialog and empties both password fields. It
 * then opens the file picker with a suggested file name built from the user name.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Confirm button of the key export dialog; keeps the password and launches the file picker.
internal class ExportButtonLambda(
    private val tooShort: Boolean,
    private val mismatch: Boolean,
    private val exportLauncher: ActivityResultLauncher<String>,
    private val vm: SettingsViewModel,
    private val busy: State<Boolean>,
    private val exportPw: MutableState<String>,
    private val pendingPassword: MutableState<CharArray?>,
    private val exportDialog: MutableState<Boolean>,
    private val exportPw2: MutableState<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val enabled = !tooShort && !mismatch && !InfoSettingsScreensKt.busyOf(busy)
        composer.startReplaceGroup(-1224400529)
        // Only exportLauncher and vm are compared, because the handler reads the password states
        // when clicked, not when built.
        val invalid = composer.changedInstance(exportLauncher) or composer.changedInstance(vm)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                val chars = InfoSettingsScreensKt.exportPasswordOf(exportPw).toCharArray()
                InfoSettingsScreensKt.setPendingExport(pendingPassword, chars)
                InfoSettingsScreensKt.setExportDialog(exportDialog, false)
                InfoSettingsScreensKt.`setExportPassword`(exportPw, "")
                InfoSettingsScreensKt.`setExportPasswordRepeat`(exportPw2, "")
                exportLauncher.launch("uamessenger-keys-" + vm.username + ".uamkeys")
            }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(click, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1084954002$app_release`(), composer, 805306368,
            506)
    }
}
