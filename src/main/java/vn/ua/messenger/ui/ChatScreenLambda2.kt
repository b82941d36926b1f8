package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import d6.l
import g5.A_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$2` : e_2<Any?, Any?, Any?> {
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
        // 12 is bits 2 and 3; the calls here that give a fourth argument other than 0L pass 4
        // instead.
        B0_2.a(l.p(), m3.A_2.v0(composer, R.string.audio_call), null, 0L, composer, 0, 12)
    }
}
