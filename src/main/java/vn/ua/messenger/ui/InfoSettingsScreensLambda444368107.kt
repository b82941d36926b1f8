package vn.ua.messenger.ui

import g5.*
import V.*
import S.*
import E.*
import E.o0_2
import S.B0_2
import S.U_2
import S.W_2
import S.s2
import V.n_2
import V.r_2
import g5.A_2
import vn.ua.messenger.R

internal object InfoSettingsScreensLambda444368107 : t5.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Scope and composer are cast unchecked, so a wrong type or a null changed throws here.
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
        val icon: u0.f_2 = h5.C_2.u()
        val colorsLocal = W_2.a
        // The icon and the text both take w from the value read for W_2.a, so their colors stay
        // matched; the cast throws if that value is not a U_2.
        B0_2.a(icon, null, null, ((composer as r_2).k(colorsLocal) as U_2).w, composer, 48, 4)
        E.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(8))
        s2.b(m3.A_2.v0(composer, R.string.leave_chat), null, ((composer as r_2).k(colorsLocal) as U_2).w, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
    }
}
