package vn.ua.messenger.ui

import V.*
import S.*

import androidx.compose.runtime.Composable
import S.B0_2
import V.U0_2
import d6.d_2
import o0.O_2
import o0.t_2
import u0.G_2
import u0.e_2

@Composable
fun CopyIcon() {
    // Built once, then reused from the cache field
    var icon = d_2.c
    // Null means the vector has not been built yet. Later calls skip all path work and reuse the
    // instance stored in d_2.c.
    if (icon == null) {
        // The path numbers below are in the 24 by 24 units set here.
        val builder = e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        G_2.a
        val fill = O_2(t_2.b)
        val path = U0_2(3)
        path.r(16.0f, 1.0f)
        path.p(4.0f, 1.0f)
        path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.w(14.0f)
        path.o(2.0f)
        path.p(4.0f, 3.0f)
        path.o(12.0f)
        path.p(16.0f, 1.0f)
        // There are three groups of path calls, each closed by its own j().
        path.j()
        path.r(19.0f, 5.0f)
        path.p(8.0f, 5.0f)
        path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.w(14.0f)
        path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.o(11.0f)
        path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.p(21.0f, 7.0f)
        path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.j()
        path.r(19.0f, 21.0f)
        path.p(8.0f, 21.0f)
        path.p(8.0f, 7.0f)
        path.o(11.0f)
        path.w(14.0f)
        path.j()
        e_2.a(builder, path.k, fill)
        icon = builder.b()
        d_2.c = icon
    }
    // Null is passed as the second argument, unlike AttachIcon, which passes a string resource.
    B0_2.a(icon, null)
}
