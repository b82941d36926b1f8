package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import h0.*
import E.l0_2
import S.J1
import S.U_2
import S.W_2
import S.s2
import V.Z_2
import V.n_2
import V.r_2
import android.content.Context
import android.content.Intent
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R

// Crash notice with buttons to share or discard the report.
internal class CrashReportLambda(
    private val ctx: Context,
    private val report: String,
    private val crash: Z_2<String?>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        // When the low two bits of changed equal 2 and x() returns true, L() is called and nothing
        // below runs.
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        val modifier = h0.n_2.a
        // The padding of 12 goes on the column only; the row below uses the bare modifier so it is
        // not padded twice.
        val padded = androidx.compose.foundation.layout.b_2.h(modifier, 12f)
        val context = ctx
        val text = report
        val crashState = crash

        // Column node
        val columnPolicy = E.u_2.a(E.k_2.c, h0.b_2.w, composer, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = h0.a_2.d(composer, padded)
        val constructor = G0.j_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        val setMeasurePolicy = G0.j_2.f
        V.d_2.R(composer, columnPolicy, setMeasurePolicy)
        val setLocals = G0.j_2.e
        V.d_2.R(composer, columnLocals, setLocals)
        val setKeyHash = G0.j_2.g
        // The key hash is written only on first creation (O) or when the stored value differs, not
        // on every pass.
        if (composerImpl.O || composerImpl.G() != columnKeyHash) {
            l2.x_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = G0.j_2.d
        V.d_2.R(composer, columnModifier, setModifier)

        val title = m3.A_2.v0(composer, R.string.crash_found)
        val colorSchemeLocal = W_2.a
        // Unlike the other texts in this file set, the title passes a color taken from the scheme
        // read through k.
        s2.b(title, null, (composerImpl.k(colorSchemeLocal) as U_2).z, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131066)

        // Row node
        val rowPolicy = l0_2.b(E.k_2.a, h0.b_2.t, composer, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = h0.a_2.d(composer, modifier)
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        V.d_2.R(composer, rowPolicy, setMeasurePolicy)
        V.d_2.R(composer, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != rowKeyHash) {
            l2.x_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        V.d_2.R(composer, rowModifier, setModifier)

        composerImpl.Q(-1633490746)
        // The share handler depends on both the context and the report text, so a different report
        // rebuilds it.
        val shareInvalid = composerImpl.h(context) or composerImpl.f(text)
        var share = composerImpl.G()
        val empty = V.m_2.a
        if (shareInvalid || share === empty) {
            // Sends the report as plain text through a system chooser with no title, so the user
            // picks the target app.
            share = {
                context.startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", text),
                        null
                    )
                )
            }
            composerImpl.a0(share)
        }
        @Suppress("UNCHECKED_CAST")
        val shareClick = share as () -> Unit
        composerImpl.p(false)
        val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
        J1.g(shareClick, null, false, null, null, null, null, null, null, singletons.`getLambda$1991231213$app_release`(),
            composer, 805306368, 510)

        composerImpl.Q(-1633490746)
        // This handler is rebuilt only when the context changes; it does not use the report text.
        val clearInvalid = composerImpl.h(context)
        var clear = composerImpl.G()
        if (clearInvalid || clear === empty) {
            clear = {
                CrashReporter.clear(context)
                InfoSettingsScreensKt.`SettingsScreen$lambda$95`(crashState, null)
            }
            composerImpl.a0(clear)
        }
        @Suppress("UNCHECKED_CAST")
        val clearClick = clear as () -> Unit
        composerImpl.p(false)
        J1.g(clearClick, null, false, null, null, null, null, null, null, singletons.`getLambda$1430520100$app_release`(),
            composer, 805306368, 510)
        // Two p(true) calls close the row and then the column opened above, in that order.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
