package vn.ua.messenger.ui

import V.*
import S.*
import E.*

import E.o0_2
import S.U_2
import S.W_2
import S.s2
import V.W0_2
import V.n_2
import V.r_2
import vn.ua.messenger.R

internal object EnableTextButtonLambda : Function3<o0_2, n_2, Int, Unit> {
    override fun invoke(rowScope: o0_2, composer: n_2, changed: Int) {
        // The early return happens only when changed has bit 16 set, bit 1 clear and x() returns
        // true. For example, 16 qualifies and 17 does not.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        val text = m3.A_2.v0(composer, R.string.enable)
        val colorsLocal: W0_2 = W_2.a
        // This is the only label here that passes a colour, read through k(). Its last mask,
        // 131066, is 4 below the 131070 the other labels use.
        s2.b(
            text,
            null,
            ((composer as r_2).k(colorsLocal) as U_2).w,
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
            131066,
        )
    }
}
