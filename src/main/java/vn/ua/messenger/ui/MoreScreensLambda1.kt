package vn.ua.messenger.ui

import g5.*
import V.*
import S.*
import S.s2
import V.n_2
import V.r_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.R

internal object MoreScreensLambda1 : e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null or non-numeric changed makes this cast throw; the result is always A_2.a.
        invoke(composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(composer: n_2, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        s2.b(m3.A_2.v0(composer, R.string.search_messages), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131070)
    }
}
