package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import g5.*

import E.o0_2
import S.s2
import V.r_2
import g5.A_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$lambda$1714811286$1` : t5.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as o0_2, o1 as V.n_2, (o2 as Number).toInt())
        return A_2.a
    }

    /**
     * This is the three-argument form: mask 0x11 checks bits 0 and 4, so changed = 16 or 18 may
     * skip and 17 never does.
     */
    fun invoke(scope: o0_2, composer: V.n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // The argument pattern and the 131070 mask match the two-argument text lambdas.
        s2.b(m3.A_2.v0(composer, R.string.unblock), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
    }
}
