package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import g5.A_2
import o0.O_2
import t5.e_2
import u0.s_2

internal object `ComposableSingletons$ChatScreenKt$lambda$1500505871$1` : e_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as V.n_2, (o1 as Number).toInt())
        return A_2.a
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: V.n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // d6.d_2.a is this icon's slot and the image icon uses d6.d_2.d; sharing one slot would
        // return whichever vector was built first.
        var iconVector: u0.f_2? = d6.d_2.a
        // Build the reply icon on first use and cache it
        if (iconVector == null) {
            // This passes true where the other builders pass false, matching the AutoMirrored name
            // prefix.
            val builder = u0.e_2("AutoMirrored.Filled.Reply", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val defaultFillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val pathNodes = ArrayList<Any>(32)
            // u0.A_2 in the next node is a different class from the imported g5.A_2 that invoke
            // returns.
            pathNodes.add(u0.n_2(10.0f, 9.0f))
            pathNodes.add(u0.A_2(5.0f))
            pathNodes.add(u0.u_2(-7.0f, 7.0f))
            pathNodes.add(u0.u_2(7.0f, 7.0f))
            pathNodes.add(u0.z_2(-4.1f))
            // s_2 here is u0.s_2, unrelated to the n3.s_2 that supplies icons in other files.
            pathNodes.add(s_2(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f))
            pathNodes.add(s_2(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f))
            pathNodes.add(u0.j_2.c)
            u0.e_2.a(builder, pathNodes as List<Nothing>, fill)
            iconVector = builder.b()
            d6.d_2.a = iconVector
        }
        B0_2.a(iconVector, null, null, 0L, composer, 48, 12)
    }
}
