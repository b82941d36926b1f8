package vn.ua.messenger.ui

import g5.*
import V.*
import S.*
import S.B0_2
import V.n_2
import V.r_2
import g5.A_2
import n3.s_2
import t5.e_2

internal object InfoSettingsScreensLambda935201256 : e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    /**
     * A null or non-numeric changed makes the cast in the untyped invoke throw before this runs.
     */
    fun invoke(composer: n_2, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        B0_2.a(s_2.x(), null, null, 0L, composer, 48, 12)
    }
}
