package vn.ua.messenger.ui

import V.*
import S.*

import S.s2
import V.n_2
import V.r_2
import vn.ua.messenger.R

internal object LogoutLambda : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        // The early return needs changed masked by 3 to equal 2 and x() to return true. Otherwise,
        // the label is drawn.
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // The text is resolved through v0() on each call.
        s2.b(
            m3.A_2.v0(composer, R.string.logout),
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
