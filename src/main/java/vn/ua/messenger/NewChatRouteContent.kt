package vn.ua.messenger

import V2.D_2
import V2.b
import V2.b_2
import V2.m
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import vn.ua.messenger.ui.ChatsScreensKt

/**
 * Route content for the chat picker. Every callback passed to NewChatScreen captures nav, so each
 * one is rebuilt when nav changes.
 */
class NewChatRouteContent(private val nav: D_2) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as AnimatedContentScope, entry as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Each callback is remembered in its own group and recreated when nav changes
        composer.startReplaceGroup(5004770)
        val navChanged = composer.changedInstance(nav)
        var rememberedNav = composer.rememberedValue()
        val empty = Composer.Empty
        if (navChanged || rememberedNav === empty) {
            rememberedNav = t5.a_2 { invokeLambda1(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.a_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForGroup = composer.changedInstance(nav)
        var rememberedOpd = composer.rememberedValue()
        if (navChangedForGroup || rememberedOpd === empty) {
            // Opens the "newgroup" route.
            rememberedOpd = t5.a_2 { invokeLambda3(nav) }
            composer.updateRememberedValue(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForChat = composer.changedInstance(nav)
        var rememberedPair = composer.rememberedValue()
        if (navChangedForChat || rememberedPair === empty) {
            // The id is taken as a String. For example, id "42" gives the route "chat/42".
            rememberedPair = t5.c_2 { id -> invokeLambda6(nav, id as String) }
            composer.updateRememberedValue(rememberedPair)
        }
        val pairAction = rememberedPair as t5.c_2
        composer.endReplaceGroup()
        // NewGroupRouteContent passes true as the first argument here. The callbacks keep this
        // order: navAction, opdAction, pairAction.
        ChatsScreensKt.NewChatScreen(false, navAction, opdAction, pairAction, null, composer, 6, 16)
    }
}

private fun invokeLambda1(nav: D_2): Unit {
    nav.popBackStack()
    return Unit
}

private fun invokeLambda3(nav: D_2): Unit {
    D_2.n(nav, "newgroup", null, 6)
    return Unit
}

private fun invokeLambda6(nav: D_2, id: String): Unit {
    // The builder lambda runs invokeLambda4 on the navigation options for this single navigation.
    nav.m("chat/" + id, t5.c_2 { builder -> invokeLambda4(builder as NavOptionsBuilder) })
    return Unit
}

private fun invokeLambda4(navigate: NavOptionsBuilder): Unit {
    navigate.b(b_2.u)
    return Unit
}
