package vn.ua.messenger.ui

import V.*
import S.*

import S.B0_2
import V.U0_2
import V.n_2
import V.r_2
import o0.O_2

internal object DevicesIconLambda : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        // Two-argument lambdas test changed masked by 3 against 2. The three-argument ones test
        // 0x11 against 16 instead.
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Build the icon once and cache it
        var icon = v3.f_2.c
        // The icon is built once and stored in v3.f_2.c. Calls that find the field non-null skip
        // the path entirely.
        if (icon == null) {
            val iconBuilder = u0.e_2("Filled.Devices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val path = U0_2(3)
            path.r(4.0f, 6.0f)
            path.o(18.0f)
            path.p(22.0f, 4.0f)
            path.p(4.0f, 4.0f)
            path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.w(11.0f)
            path.p(0.0f, 17.0f)
            path.w(3.0f)
            path.o(14.0f)
            path.w(-3.0f)
            path.p(4.0f, 17.0f)
            path.p(4.0f, 6.0f)
            path.j()
            path.r(23.0f, 8.0f)
            path.o(-6.0f)
            path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.w(10.0f)
            path.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.o(6.0f)
            path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.p(24.0f, 9.0f)
            path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.j()
            path.r(22.0f, 17.0f)
            path.o(-4.0f)
            path.w(-7.0f)
            path.o(4.0f)
            path.w(7.0f)
            path.j()
            // The cache field is set only after b() returns, so a failed build leaves it null and
            // the next call retries.
            u0.e_2.a(iconBuilder, path.k, fill)
            icon = iconBuilder.b()
            v3.f_2.c = icon
        }
        B0_2.a(icon, null, null, 0L, composer, 48, 12)
    }
}
