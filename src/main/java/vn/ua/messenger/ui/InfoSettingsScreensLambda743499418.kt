package vn.ua.messenger.ui

import g5.*
import V.*
import S.*
import E.*
import E.o0_2
import S.s2
import V.n_2
import V.r_2
import g5.A_2
import t5.f_2
import vn.ua.messenger.R

internal object InfoSettingsScreensLambda743499418 : f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Scope and composer are cast unchecked; a null changed also makes the cast throw.
        invoke(scope as o0_2, composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(scope: o0_2, composer: n_2, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        s2.b(m3.A_2.v0(composer, R.string.save), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
    }
}
