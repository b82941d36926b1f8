package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import o0.*
import E.o0_2
import S.B0_2
import S.s2
import V.U0_2
import V.n_2
import V.r_2
import o0.O_2
import vn.ua.messenger.R

/**
 * Draws a cached QR-scanner icon, then an 8-unit element, then the verify_scan label, in that
 * order.
 */
internal object QrCodeScannerButtonLambda : Function3<o0_2, n_2, Int, Unit> {
    override fun invoke(rowScope: o0_2, composer: n_2, changed: Int) {
        // The early exit needs changed masked by 0x11 to equal 16 and x() to return true.
        // Otherwise, everything below is emitted.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // Build the icon once and cache it
        var icon = m3.A_2.n
        // The finished icon is kept in m3.A_2.n. The path is built only while that field is null,
        // and later calls reuse the stored object.
        if (icon == null) {
            // These are the same arguments as the other cached icons, apart from the name.
            val iconBuilder = u0.e_2("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u0.G_2.a
            val fill = O_2(o0.t_2.b)
            val path = U0_2(3)
            path.r(9.5f, 6.5f)
            path.w(3.0f)
            path.o(-3.0f)
            path.w(-3.0f)
            path.n(9.5f)
            path.r(11.0f, 5.0f)
            path.n(5.0f)
            path.w(6.0f)
            path.o(6.0f)
            path.v(5.0f)
            path.p(11.0f, 5.0f)
            // Each j() closes one subpath before the next r() starts another. The remaining blocks
            // follow the same pattern.
            path.j()
            path.r(9.5f, 14.5f)
            path.w(3.0f)
            path.o(-3.0f)
            path.w(-3.0f)
            path.n(9.5f)
            path.r(11.0f, 13.0f)
            path.n(5.0f)
            path.w(6.0f)
            path.o(6.0f)
            path.v(13.0f)
            path.p(11.0f, 13.0f)
            path.j()
            path.r(17.5f, 6.5f)
            path.w(3.0f)
            path.o(-3.0f)
            path.w(-3.0f)
            path.n(17.5f)
            path.r(19.0f, 5.0f)
            path.o(-6.0f)
            path.w(6.0f)
            path.o(6.0f)
            path.v(5.0f)
            path.p(19.0f, 5.0f)
            path.j()
            path.r(13.0f, 13.0f)
            path.o(1.5f)
            path.w(1.5f)
            path.n(13.0f)
            path.v(13.0f)
            path.j()
            path.r(14.5f, 14.5f)
            path.n(16.0f)
            path.v(16.0f)
            path.o(-1.5f)
            path.v(14.5f)
            path.j()
            path.r(16.0f, 13.0f)
            path.o(1.5f)
            path.w(1.5f)
            path.n(16.0f)
            path.v(13.0f)
            path.j()
            path.r(13.0f, 16.0f)
            path.o(1.5f)
            path.w(1.5f)
            path.n(13.0f)
            path.v(16.0f)
            path.j()
            path.r(14.5f, 17.5f)
            path.n(16.0f)
            path.v(19.0f)
            path.o(-1.5f)
            path.v(17.5f)
            path.j()
            path.r(16.0f, 16.0f)
            path.o(1.5f)
            path.w(1.5f)
            path.n(16.0f)
            path.v(16.0f)
            path.j()
            path.r(17.5f, 14.5f)
            path.n(19.0f)
            path.v(16.0f)
            path.o(-1.5f)
            path.v(14.5f)
            path.j()
            path.r(17.5f, 17.5f)
            path.n(19.0f)
            path.v(19.0f)
            path.o(-1.5f)
            path.v(17.5f)
            path.j()
            path.r(22.0f, 7.0f)
            path.o(-2.0f)
            path.v(4.0f)
            path.o(-3.0f)
            path.v(2.0f)
            path.o(5.0f)
            path.v(7.0f)
            path.j()
            path.r(22.0f, 22.0f)
            path.w(-5.0f)
            path.o(-2.0f)
            path.w(3.0f)
            path.o(-3.0f)
            path.w(2.0f)
            path.n(22.0f)
            path.j()
            path.r(2.0f, 22.0f)
            path.o(5.0f)
            path.w(-2.0f)
            path.n(4.0f)
            path.w(-3.0f)
            path.n(2.0f)
            path.v(22.0f)
            path.j()
            path.r(2.0f, 2.0f)
            path.w(5.0f)
            path.o(2.0f)
            path.v(4.0f)
            path.o(3.0f)
            path.v(2.0f)
            path.n(2.0f)
            path.j()
            // The path is attached and b() is called before the field is written. If any step
            // throws, the cache stays null and the next call rebuilds it.
            u0.e_2.a(iconBuilder, path.k, fill)
            icon = iconBuilder.b()
            m3.A_2.n = icon
        }
        // The icon call passes 48 and 12, like the other cached icons, with no second argument.
        B0_2.a(icon, null, null, 0L, composer, 48, 12)
        E.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(8))
        s2.b(
            m3.A_2.v0(composer, R.string.verify_scan),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
