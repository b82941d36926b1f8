package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.U0_2
import V.r_2
import g5.A_2
import o0.O_2
import t5.e_2

internal object `ComposableSingletons$ChatScreenKt$lambda$1844769895$1` : e_2<Any?, Any?, Any?> {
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
        // d6.d_2.d is this icon's own slot, and the reply icon uses d6.d_2.a. Once the slot is
        // set, later calls reuse the same vector.
        var iconVector: u0.f_2? = d6.d_2.d
        // Build the image icon on first use and cache it
        if (iconVector == null) {
            val builder = u0.e_2("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            // Unlike the list-based icons, the steps go through a U0_2 whose k field is handed to
            // u0.e_2.a after the last j().
            val pathBuilder = U0_2(3)
            pathBuilder.r(21.0f, 19.0f)
            pathBuilder.v(5.0f)
            pathBuilder.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.n(5.0f)
            pathBuilder.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilder.w(14.0f)
            pathBuilder.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.o(14.0f)
            pathBuilder.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.j()
            // A second sequence of steps follows the first j(), and both end up in pathBuilder.k.
            pathBuilder.r(8.5f, 13.5f)
            pathBuilder.q(2.5f, 3.01f)
            pathBuilder.p(14.5f, 12.0f)
            pathBuilder.q(4.5f, 6.0f)
            pathBuilder.n(5.0f)
            pathBuilder.q(3.5f, -4.5f)
            pathBuilder.j()
            u0.e_2.a(builder, pathBuilder.k, fill)
            iconVector = builder.b()
            d6.d_2.d = iconVector
        }
        // 48 goes with the null label here, as in the reply icon call.
        B0_2.a(iconVector, null, null, 0L, composer, 48, 12)
    }
}
