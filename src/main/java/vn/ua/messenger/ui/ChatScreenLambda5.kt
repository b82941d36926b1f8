package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.s2
import V.r_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$5` : e_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as V.n_2, (o1 as Number).toInt())
        return A_2.a
    }

    /**
     * This has the same text and arguments as $lambda$14205052$1, so a change to one does not
     * reach the other.
     */
    fun invoke(composer: V.n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Mask 131070 sets bits 1 to 16 only.
        s2.b(m3.A_2.v0(composer, R.string.delete_for_all), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
