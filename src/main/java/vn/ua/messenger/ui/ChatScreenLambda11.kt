package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import g5.A_2
import t5.e_2

internal object `ComposableSingletons$ChatScreenKt$11` : e_2<Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException unless o is a V.n_2 and o1 is a Number.
     */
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
        // 48 goes with a null second argument in every B0_2.a call shown.
        B0_2.a(a.a_2.z(), null, null, 0L, composer, 48, 12)
    }
}
