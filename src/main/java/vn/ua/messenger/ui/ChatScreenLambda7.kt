package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import S.U_2
import S.W_2
import V.W0_2
import V.r_2
import d6.l
import g5.A_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$7` : e_2<Any?, Any?, Any?> {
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
        val sendIcon: u0.f_2 = l.s()
        val sendLabel = m3.A_2.v0(composer, R.string.send)
        val colorSchemeLocal: W0_2 = W_2.a
        // The casts throw if composer is not an r_2 or the W_2.a value is not a U_2. The last
        // argument is 4, not 12, as in every call shown with a fourth argument other than 0L.
        B0_2.a(sendIcon, sendLabel, null, ((composer as r_2).k(colorSchemeLocal) as U_2).a, composer, 0, 4)
    }
}
