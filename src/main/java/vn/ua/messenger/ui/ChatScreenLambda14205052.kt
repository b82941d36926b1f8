package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.s2
import V.r_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$lambda$14205052$1` : e_2<Any?, Any?, Any?> {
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
        // This duplicates $5 exactly, including delete_for_all and 131070, so both must be edited
        // to change this text.
        s2.b(m3.A_2.v0(composer, R.string.delete_for_all), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
