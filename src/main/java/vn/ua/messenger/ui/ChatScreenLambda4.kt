package vn.ua.messenger.ui

import V.*
import S.*
import g5.*

import S.B0_2
import V.r_2
import d6.l
import g5.A_2
import o0.O_2
import t5.e_2
import vn.ua.messenger.R

internal object `ComposableSingletons$ChatScreenKt$4` : e_2<Any?, Any?, Any?> {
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
        // The vector is held in l.d, not in this object, and every call reads l.d before deciding
        // whether to build.
        var iconVector: u0.f_2? = l.d
        // Build the arrow icon on first use and cache it
        if (iconVector == null) {
            val builder = u0.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val pathNodes = ArrayList<Any>(32)
            // (12, 13.17) plus (4.59, -4.58) gives (16.59, 8.59), the mirror of the start (7.41,
            // 8.59) about x = 12, half the 24-unit width.
            pathNodes.add(u0.n_2(7.41f, 8.59f))
            pathNodes.add(u0.m_2(12.0f, 13.17f))
            pathNodes.add(u0.u_2(4.59f, -4.58f))
            pathNodes.add(u0.m_2(18.0f, 10.0f))
            pathNodes.add(u0.u_2(-6.0f, 6.0f))
            pathNodes.add(u0.u_2(-6.0f, -6.0f))
            pathNodes.add(u0.u_2(1.41f, -1.41f))
            pathNodes.add(u0.j_2.c)
            u0.e_2.a(builder, pathNodes as List<Nothing>, fill)
            iconVector = builder.b()
            l.d = iconVector
        }
        B0_2.a(iconVector, m3.A_2.v0(composer, R.string.scroll_down), null, 0L, composer, 0, 12)
    }
}
