package vn.ua.messenger.ui

import V.*
import S.*

import S.B0_2
import V.U0_2
import V.n_2
import V.r_2
import o0.O_2
import vn.ua.messenger.R

internal object RenameIconLambda : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Build the icon once and cache it
        var icon = y0.c_2.d
        // The edit icon is stored in y0.c_2.d after its first build, and later calls reuse it.
        if (icon == null) {
            val iconBuilder = u0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val path = U0_2(3)
            path.r(3.0f, 17.25f)
            path.v(21.0f)
            path.o(3.75f)
            path.p(17.81f, 9.94f)
            path.q(-3.75f, -3.75f)
            path.p(3.0f, 17.25f)
            path.j()
            path.r(20.71f, 7.04f)
            path.l(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.q(-2.34f, -2.34f)
            path.l(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path.q(-1.83f, 1.83f)
            path.q(3.75f, 3.75f)
            path.q(1.83f, -1.83f)
            path.j()
            u0.e_2.a(iconBuilder, path.k, fill)
            icon = iconBuilder.b()
            y0.c_2.d = icon
        }
        // Unlike the other icon calls, this one passes the rename string as the second argument.
        // It also uses 0 where they use 48.
        B0_2.a(icon, m3.A_2.v0(composer, R.string.rename), null, 0L, composer, 0, 12)
    }
}
