package vn.ua.messenger.ui

import V.*
import V.V0_2
import V.n_2
import V.r_2

// Avatar of the current user name.
internal class AvatarLambda(
    private val name: V0_2<String>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // The name is read from state on every call rather than at construction, so a rename shows
        // up here; size is 56.
        CommonKt.Avatar_rAjV9yQ(InfoSettingsScreensKt.`SettingsScreen$lambda$47`(name), 56f, composer, 48, 0)
    }
}
