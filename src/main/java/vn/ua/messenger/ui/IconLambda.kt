package vn.ua.messenger.ui

import V.*
import S.*

import S.B0_2
import V.n_2
import V.r_2
import n3.s_2

internal object IconLambda : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // This icon is fetched from s_2.x() on every call rather than cached here.
        B0_2.a(s_2.x(), null, null, 0L, composer, 48, 12)
    }
}
