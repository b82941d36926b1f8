package vn.ua.messenger

import V.m_2
import V.n_2
import V.r_2
import V2.D_2
import V2.l
import g5.A_2
import vn.ua.messenger.ui.InfoSettingsScreensKt
import V.G
import V.Q
import V.a0
import V.h
import V.p
import V2.b
import V2.o
import V2.q
import g5.a

/**
 * Route content for the info screen. Both callbacks capture only nav.
 */
class InfoRouteContent(private val nav: D_2) : t5.g_2 {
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
        composerImpl.p(false)
        composerImpl.Q(5004770)
        val navChangedForChats = composerImpl.h(nav)
        var rememberedOpd = composerImpl.G()
        if (navChangedForChats || rememberedOpd === empty) {
            rememberedOpd = t5.a_2 { invokeLambda3(nav) }
            composerImpl.a0(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composerImpl.p(false)
        InfoSettingsScreensKt.InfoScreen(navAction, opdAction, null, composerImpl, 0, 4)
    }
}

private fun invokeLambda1(nav: D_2): A_2 {
    nav.o()
    return A_2.a
}

private fun invokeLambda3(nav: D_2): A_2 {
    // b is called only when q returns true for "chats". Otherwise nothing happens.
    if (nav.q("chats", false, false)) {
        nav.b()
    }
    return A_2.a
}
