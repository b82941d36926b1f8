package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import g5.A_2
import n3.s_2
import t5.e_2

internal object `ComposableSingletons$ChatScreenKt$9` : e_2<Any?, Any?, Any?> {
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
        // This uses the same n3.s_2.w() vector as the cancel-recording button, but with a null
        // label, 48 and 12.
        B0_2.a(s_2.w(), null, null, 0L, composer, 48, 12)
    }
}
