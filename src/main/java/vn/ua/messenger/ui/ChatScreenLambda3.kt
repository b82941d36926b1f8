package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import g5.*

import E.o0_2
import S.U_2
import S.W_2
import S.s2
import V.W0_2
import V.r_2
import g5.A_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$3` : t5.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as o0_2, o1 as V.n_2, (o2 as Number).toInt())
        return A_2.a
    }

    /**
     * Mask 0x11 tests bits 0 and 4, so changed = 0x12 gives 0x10 (16) and may skip.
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
        val label = m3.A_2.v0(composer, R.string.delete_for_all)
        val colorSchemeLocal: W0_2 = W_2.a
        // 131066 is 131070 with bit 2 cleared, and this is the only s2.b call shown with a
        // non-zero third argument.
        s2.b(label, null, ((composer as r_2).k(colorSchemeLocal) as U_2).w, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 131066)
    }
}
