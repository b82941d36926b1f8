package vn.ua.messenger.ui

import S.J1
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
        // Enabled only when tooShort and mismatch are both false and busy is not set.
        val enabled = !tooShort && !mismatch && !InfoSettingsScreensKt.`SettingsScreen$lambda$49`(busy)
        composer.startReplaceGroup(-1224400529)
        // tooShort, mismatch and busy need no check here because enabled is computed again on each
        // call.
        val invalid = composer.changedInstance(exportLauncher) or composer.changedInstance(vm)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                val chars = InfoSettingsScreensKt.`SettingsScreen$lambda$83`(exportPw).toCharArray()
                InfoSettingsScreensKt.`SettingsScreen$lambda$90`(pendingPassword, chars)
                InfoSettingsScreensKt.`SettingsScreen$lambda$81`(exportDialog, false)
                InfoSettingsScreensKt.`SettingsScreen$lambda$84`(exportPw, "")
                InfoSettingsScreensKt.`SettingsScreen$lambda$87`(exportPw2, "")
                exportLauncher.launch("uamessenger-keys-" + vm.username + ".uamkeys")
            }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composer.endReplaceGroup()
        J1.g(click, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1084954002$app_release`(), composer, 805306368,
            506)
    }
}
