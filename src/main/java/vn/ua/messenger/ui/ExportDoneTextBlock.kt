package vn.ua.messenger.ui

import V.*
import S.*
import S.s2
import V.V0_2
import V.n_2
import V.r_2
import vn.ua.messenger.R

// Shows whether the keys were exported or the export hint.
internal class ExportDoneTextBlock(
    private val exported: V0_2<Boolean>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        val text: String
        if (InfoSettingsScreensKt.`SettingsScreen$lambda$78`(exported)) {
            // Each branch passes its own key to Q, and the single p(false) below closes whichever
            // branch ran, so a new branch needs its own Q.
            composerImpl.Q(2145210096)
            text = m3.A_2.v0(composerImpl, R.string.keys_export_done)
        } else {
            composerImpl.Q(2145211602)
            text = m3.A_2.v0(composerImpl, R.string.keys_info_settings)
        }
        composerImpl.p(false)
        s2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
