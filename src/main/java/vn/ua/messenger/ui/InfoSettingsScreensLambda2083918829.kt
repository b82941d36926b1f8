package vn.ua.messenger.ui

import g5.*
import V.*
import S.*
import o0.*
import S.B0_2
import V.U0_2
import V.n_2
import V.r_2
import a.a_2
import g5.A_2
import o0.O_2
import t5.e_2

/**
 * Adapts the untyped call to the typed overload below and always returns A_2.a, whatever was
 * drawn.
 */
internal object InfoSettingsScreensLambda2083918829 : e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null or non-numeric changed makes the cast throw instead of being read as zero.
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
        // the icon is built once and cached
        var icon = a_2.c
        if (icon == null) {
            val builder = u0.e_2("Filled.CleaningServices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val path = U0_2(3)
            path.r(16.0f, 11.0f)
            path.o(-1.0f)
            path.v(3.0f)
            path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.o(-2.0f)
            path.k(9.9f, 1.0f, 9.0f, 1.9f, 9.0f, 3.0f)
            path.w(8.0f)
            path.n(8.0f)
            path.l(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
            path.w(7.0f)
            path.o(18.0f)
            path.w(-7.0f)
            path.k(21.0f, 13.24f, 18.76f, 11.0f, 16.0f, 11.0f)
            path.j()
            path.r(19.0f, 21.0f)
            path.o(-2.0f)
            path.w(-3.0f)
            path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.t(-1.0f, 0.45f, -1.0f, 1.0f)
            path.w(3.0f)
            path.o(-2.0f)
            path.w(-3.0f)
            path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.t(-1.0f, 0.45f, -1.0f, 1.0f)
            path.w(3.0f)
            path.n(9.0f)
            path.w(-3.0f)
            path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.t(-1.0f, 0.45f, -1.0f, 1.0f)
            path.w(3.0f)
            path.n(5.0f)
            path.w(-5.0f)
            path.l(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
            path.o(8.0f)
            path.l(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f)
            path.v(21.0f)
            path.j()
            u0.e_2.a(builder, path.k, fill)
            // Reading a_2.c back after the store means this call draws the same value later calls
            // will find.
            a_2.c = builder.b()
            icon = a_2.c
        }
        B0_2.a(icon, null, null, 0L, composer, 48, 12)
    }
}
