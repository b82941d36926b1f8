package vn.ua.messenger

import A.o_2
import V.m_2
import V.n_2
import V.r_2
import V2.D_2
import V2.H_2
import V2.b_2
import V2.l
import g5.A_2
import vn.ua.messenger.ui.ChatsScreensKt
import V.G
import V.Q
import V.a0
import V.h
import V.p
import V2.b
import V2.m
import V2.o
import g5.a

/**
 * Same layout as NewChatRouteContent, except the first NewChatScreen argument is true and
 * opdAction does nothing.
 */
class NewGroupRouteContent(private val nav: D_2) : t5.g_2 {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as y.f_2, entry as l, composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(scope: y.f_2, entry: l, composer: n_2, changed: Int) {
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
        // This callback captures nothing, so it is created only when no value is stored yet. A
        // change of nav never replaces it.
        var rememberedOpd = o_2.h(composerImpl, false, 1849434622)
        if (rememberedOpd === empty) {
            rememberedOpd = t5.a_2 { invokeLambda3() }
            composerImpl.a0(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composerImpl.p(false)
        composerImpl.Q(5004770)
        val navChangedForChat = composerImpl.h(nav)
        var rememberedPair = composerImpl.G()
        if (navChangedForChat || rememberedPair === empty) {
            rememberedPair = t5.c_2 { id -> invokeLambda6(nav, id as String) }
            composerImpl.a0(rememberedPair)
        }
        val pairAction = rememberedPair as t5.c_2
        composerImpl.p(false)
        // Both the flags and the first argument differ from NewChatRouteContent, because this
        // screen is shown in group mode.
        ChatsScreensKt.NewChatScreen(true, navAction, opdAction, pairAction, null, composerImpl, 390, 16)
    }
}

private fun invokeLambda1(nav: D_2): A_2 {
    nav.o()
    return A_2.a
}

/**
 * Does nothing on purpose. This screen gives opdAction no effect.
 */
private fun invokeLambda3(): A_2 {
    return A_2.a
}

private fun invokeLambda6(nav: D_2, id: String): A_2 {
    nav.m("chat/" + id, t5.c_2 { builder -> invokeLambda4(builder as H_2) })
    return A_2.a
}

private fun invokeLambda4(navigate: H_2): A_2 {
    navigate.b(b_2.u)
    return A_2.a
}
