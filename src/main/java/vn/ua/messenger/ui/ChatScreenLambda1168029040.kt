package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import g5.A_2
import t5.e_2

internal object `ComposableSingletons$ChatScreenKt$lambda$1168029040$1` : e_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as V.n_2, (o1 as Number).toInt())
        return A_2.a
    }

    fun invoke(composer: V.n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // 3120 is 48 + 3072 (bits 10 and 11), and the last argument 4 appears alongside the
        // o0.t_2.c fourth argument instead of 0L.
        B0_2.a(h5.C_2.s(), null, null, o0.t_2.c, composer, 3120, 4)
    }
}
