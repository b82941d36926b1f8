package vn.ua.messenger.ui

import V.*
import S.*
import S.s2
import V.Z_2
import V.n_2
import V.r_2
import vn.ua.messenger.R

// Shows a notice once the password was changed.
internal class PasswordChangedText(
    private val pwDone: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            // The cast to r_2 is needed only for this skip check; the drawing calls below take
            // composer as is.
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Nothing is drawn while the flag is false, so the notice appears only after the change.
        if (InfoSettingsScreensKt.`SettingsScreen$lambda$76`(pwDone)) {
            s2.b(m3.A_2.v0(composer, R.string.password_changed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
