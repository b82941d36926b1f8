package vn.ua.messenger

import A.o_2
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
 * Same layout as NewChatRouteContent, except the first NewChatScreen argument is true and
 * opdAction does nothing.
 */
class NewGroupRouteContent(private val nav: D_2) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as AnimatedContentScope, entry as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.startReplaceGroup(5004770)
        val navChanged = composer.changedInstance(nav)
        var rememberedNav = composer.rememberedValue()
        val empty = Composer.Empty
        if (navChanged || rememberedNav === empty) {
            rememberedNav = t5.a_2 { invokeLambda1(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.a_2
        // This callback captures nothing, so it is created only when no value is stored yet. A
        // change of nav never replaces it.
        var rememberedOpd = o_2.h(composer, false, 1849434622)
        if (rememberedOpd === empty) {
            rememberedOpd = t5.a_2 { invokeLambda3() }
            composer.updateRememberedValue(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForChat = composer.changedInstance(nav)
        var rememberedPair = composer.rememberedValue()
        if (navChangedForChat || rememberedPair === empty) {
            rememberedPair = t5.c_2 { id -> invokeLambda6(nav, id as String) }
            composer.updateRememberedValue(rememberedPair)
        }
        val pairAction = rememberedPair as t5.c_2
        composer.endReplaceGroup()
        // Both the flags and the first argument differ from NewChatRouteContent, because this
        // screen is shown in group mode.
        ChatsScreensKt.NewChatScreen(true, navAction, opdAction, pairAction, null, composer, 390, 16)
    }
}

private fun invokeLambda1(nav: D_2): Unit {
    nav.popBackStack()
    return Unit
}

/**
 * Does nothing on purpose. This screen gives opdAction no effect.
 */
private fun invokeLambda3(): Unit {
    return Unit
}

private fun invokeLambda6(nav: D_2, id: String): Unit {
    nav.m("chat/" + id, t5.c_2 { builder -> invokeLambda4(builder as NavOptionsBuilder) })
    return Unit
}

private fun invokeLambda4(navigate: NavOptionsBuilder): Unit {
    navigate.b(b_2.u)
    return Unit
}
