package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.V0_2
import V.Z_2
import V.n_2
import V.r_2

// Button that opens the rename dialog prefilled with the current name.
internal class RenameDialogLambda(
    private val name: V0_2<String>,
    private val newName: Z_2<String>,
    private val rename: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        composerImpl.Q(-1746271574)
        val invalid = composerImpl.f(name)
        var onClick = composerImpl.G()
        if (invalid || onClick === V.m_2.a) {
            onClick = {
                InfoSettingsScreensKt.`SettingsScreen$lambda$55`(newName, InfoSettingsScreensKt.`SettingsScreen$lambda$47`(name))
                InfoSettingsScreensKt.`SettingsScreen$lambda$52`(rename, true)
            }
            composerImpl.a0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composerImpl.p(false)
        J1.e(click, null, false, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1183689359$app_release`(), composerImpl, 196608, 30)
    }
}
