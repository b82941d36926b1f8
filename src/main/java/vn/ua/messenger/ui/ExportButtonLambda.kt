package vn.ua.messenger.ui

import V.*
import S.*
import i.*
import S.J1
import V.V0_2
import V.Z_2
import V.n_2
import V.r_2
import i.g_2

// Confirm button of the key export dialog; keeps the password and launches the file picker.
internal class ExportButtonLambda(
    private val tooShort: Boolean,
    private val mismatch: Boolean,
    private val exportLauncher: g_2<String>,
    private val vm: SettingsViewModel,
    private val busy: V0_2<Boolean>,
    private val exportPw: Z_2<String>,
    private val pendingPassword: Z_2<CharArray?>,
    private val exportDialog: Z_2<Boolean>,
    private val exportPw2: Z_2<String>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Enabled only when tooShort and mismatch are both false and busy is not set.
        val enabled = !tooShort && !mismatch && !InfoSettingsScreensKt.`SettingsScreen$lambda$49`(busy)
        composerImpl.Q(-1224400529)
        // tooShort, mismatch and busy need no check here because enabled is computed again on each
        // call.
        val invalid = composerImpl.h(exportLauncher) or composerImpl.h(vm)
        var onClick = composerImpl.G()
        if (invalid || onClick === V.m_2.a) {
            onClick = {
                val chars = InfoSettingsScreensKt.`SettingsScreen$lambda$83`(exportPw).toCharArray()
                InfoSettingsScreensKt.`SettingsScreen$lambda$90`(pendingPassword, chars)
                InfoSettingsScreensKt.`SettingsScreen$lambda$81`(exportDialog, false)
                InfoSettingsScreensKt.`SettingsScreen$lambda$84`(exportPw, "")
                InfoSettingsScreensKt.`SettingsScreen$lambda$87`(exportPw2, "")
                exportLauncher.j("uamessenger-keys-" + vm.username + ".uamkeys")
            }
            composerImpl.a0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composerImpl.p(false)
        J1.g(click, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1084954002$app_release`(), composerImpl, 805306368,
            506)
    }
}
