package vn.ua.messenger

import V.m_2
import V.n_2
import V.r_2
import V2.D_2
import V2.l
import g5.A_2
import vn.ua.messenger.ui.ChatScreenKt
import V.G
import V.Q
import V.a0
import V.f
import V.h
import V.p
import V2.a
import V2.o
import g5.a

class ChatRouteContent(private val nav: D_2) : t5.g_2 {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as y.f_2, entry as l, composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(scope: y.f_2, entry: l, composer: n_2, changed: Int) {
        // If the entry has no arguments or no "id", the id falls back to an empty string and the
        // code does not fail.
        val str = entry.a()?.getString("id") ?: ""
        val composerImpl = composer as r_2
        composerImpl.Q(5004770)
        val navChanged = composerImpl.h(nav)
        var rememberedNav = composerImpl.G()
        val empty = m_2.a
        if (navChanged || rememberedNav === empty) {
            rememberedNav = t5.a_2 { invokeLambda1(nav) }
            composerImpl.a0(rememberedNav)
        }
        val navAction = rememberedNav as t5.a_2
        composerImpl.p(false)
        // The chat callbacks are recreated when either nav or the chat id changes
        composerImpl.Q(-1633490746)
        // `or` runs both change checks every time, while `||` would skip the second check once the
        // first is true.
        val infoChanged = composerImpl.h(nav) or composerImpl.f(str)
        var rememberedPair = composerImpl.G()
        if (infoChanged || rememberedPair === empty) {
            rememberedPair = t5.a_2 { invokeLambda3(nav, str) }
            composerImpl.a0(rememberedPair)
        }
        val pairAction = rememberedPair as t5.a_2
        composerImpl.p(false)
        composerImpl.Q(-1633490746)
        val callChanged = composerImpl.h(nav) or composerImpl.f(str)
        var rememberedCall = composerImpl.G()
        if (callChanged || rememberedCall === empty) {
            rememberedCall = t5.c_2 { video -> invokeLambda5(nav, str, video as Boolean) }
            composerImpl.a0(rememberedCall)
        }
        val lambdaParam = rememberedCall as t5.c_2
        composerImpl.p(false)
        composerImpl.Q(-1633490746)
        val incomingChanged = composerImpl.h(nav) or composerImpl.f(str)
        var rememberedIncoming = composerImpl.G()
        if (incomingChanged || rememberedIncoming === empty) {
            rememberedIncoming = t5.a_2 { invokeLambda7(nav, str) }
            composerImpl.a0(rememberedIncoming)
        }
        val deferred = rememberedIncoming as t5.a_2
        composerImpl.p(false)
        ChatScreenKt.ChatScreen(navAction, pairAction, lambdaParam, deferred, null, composerImpl, 0, 16)
    }
}

private fun invokeLambda1(nav: D_2): A_2 {
    nav.o()
    return A_2.a
}

/**
 * For example, id "42" gives "info/42".
 */
private fun invokeLambda3(nav: D_2, id: String): A_2 {
    D_2.n(nav, "info/" + id, null, 6)
    return A_2.a
}

private fun invokeLambda5(nav: D_2, id: String, video: Boolean): A_2 {
    // This is an outgoing call that carries the chosen video flag. For example, id "42" with video
    // true gives "call/42?video=true&incoming=false".
    D_2.n(nav, "call/" + id + "?video=" + video + "&incoming=false", null, 6)
    return A_2.a
}

private fun invokeLambda7(nav: D_2, id: String): A_2 {
    // The incoming variant always uses the fixed query "?video=false&incoming=true", whatever the
    // caller chose.
    D_2.n(nav, android.gov.nist.core.a_2.z("call/", id, "?video=false&incoming=true"), null, 6)
    return A_2.a
}
