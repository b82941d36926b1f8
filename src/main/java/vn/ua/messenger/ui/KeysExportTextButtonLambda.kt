package vn.ua.messenger.ui

import V.*
import S.*
import E.*

import E.o0_2
import S.s2
import V.n_2
import V.r_2
import vn.ua.messenger.R

internal object KeysExportTextButtonLambda : Function3<o0_2, n_2, Int, Unit> {
    override fun invoke(rowScope: o0_2, composer: n_2, changed: Int) {
        // The early return needs changed masked by 0x11 to equal 16 and x() to return true. Any
        // other flags draw the label.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // The text is resolved through v0() on each call.
        s2.b(
            m3.A_2.v0(composer, R.string.keys_export_btn),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
