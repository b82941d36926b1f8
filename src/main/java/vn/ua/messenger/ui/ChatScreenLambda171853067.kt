package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import S.U_2
import S.W_2
import V.W0_2
import V.r_2
import g5.A_2
import n3.s_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$lambda$171853067$1` : e_2<Any?, Any?, Any?> {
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
        // This is the same n3.s_2.w() vector used by $9.
        val cancelIcon: u0.f_2 = s_2.w()
        val cancelLabel = m3.A_2.v0(composer, R.string.cancel_recording)
        val colorSchemeLocal: W0_2 = W_2.a
        // This reads the same .w entry as the delete_for_all label in $3, so both follow one
        // value; the last argument is 4 rather than 12 alongside that fourth argument.
        B0_2.a(cancelIcon, cancelLabel, null, ((composer as r_2).k(colorSchemeLocal) as U_2).w, composer, 0, 4)
    }
}
