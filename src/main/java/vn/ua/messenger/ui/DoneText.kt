package vn.ua.messenger.ui

import V.*
import S.*
import S.s2
import V.Z_2
import V.n_2
import V.r_2
import vn.ua.messenger.R

// Shows a notice once the data was cleared.
internal class DoneText(
    private val cleared: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // While cleared is false this call draws nothing; the message appears only once the flag
        // is set.
        if (InfoSettingsScreensKt.`SettingsScreen$lambda$63`(cleared)) {
            s2.b(m3.A_2.v0(composer, R.string.done), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    }
}
