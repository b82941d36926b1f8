package vn.ua.messenger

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
 * Route content for the chat picker. Every callback passed to NewChatScreen captures nav, so each
 * one is rebuilt when nav changes.
 */
class NewChatRouteContent(private val nav: D_2) : t5.g_2 {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as y.f_2, entry as l, composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(scope: y.f_2, entry: l, composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        // Each callback is remembered in its own group and recreated when nav changes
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
        composerImpl.Q(5004770)
        val navChangedForGroup = composerImpl.h(nav)
        var rememberedOpd = composerImpl.G()
        if (navChangedForGroup || rememberedOpd === empty) {
            // Opens the "newgroup" route.
            rememberedOpd = t5.a_2 { invokeLambda3(nav) }
            composerImpl.a0(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composerImpl.p(false)
        composerImpl.Q(5004770)
        val navChangedForChat = composerImpl.h(nav)
        var rememberedPair = composerImpl.G()
        if (navChangedForChat || rememberedPair === empty) {
            // The id is taken as a String. For example, id "42" gives the route "chat/42".
            rememberedPair = t5.c_2 { id -> invokeLambda6(nav, id as String) }
            composerImpl.a0(rememberedPair)
        }
        val pairAction = rememberedPair as t5.c_2
        composerImpl.p(false)
        // NewGroupRouteContent passes true as the first argument here. The callbacks keep this
        // order: navAction, opdAction, pairAction.
        ChatsScreensKt.NewChatScreen(false, navAction, opdAction, pairAction, null, composerImpl, 6, 16)
    }
}

private fun invokeLambda1(nav: D_2): A_2 {
    nav.o()
    return A_2.a
}

private fun invokeLambda3(nav: D_2): A_2 {
    D_2.n(nav, "newgroup", null, 6)
    return A_2.a
}

private fun invokeLambda6(nav: D_2, id: String): A_2 {
    // The builder lambda runs invokeLambda4 on the navigation options for this single navigation.
    nav.m("chat/" + id, t5.c_2 { builder -> invokeLambda4(builder as H_2) })
    return A_2.a
}

private fun invokeLambda4(navigate: H_2): A_2 {
    navigate.b(b_2.u)
    return A_2.a
}
