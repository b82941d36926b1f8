/*
 * Supplies the new-group destination's content with back and open-chat callbacks built the same
 * way as on the new-chat screen. The back and no-op callbacks share one open-and-close sequence,
 * with the no-op stored through ComposerGroups.rememberedValueInNextGroup. The open-chat callback
 * sits in a replace group of its own.
 */
package vn.ua.messenger

import A.ComposerGroups
import androidx.navigation.NavHostController
import V2.popUpToChats
import V2.NavOptionsDefaults
import V2.navigate
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import vn.ua.messenger.ui.ChatsScreensKt

/**
 * Same layout as NewChatRouteContent, except the first NewChatScreen argument is true and
 * newGroupAction does nothing.
 */
class NewGroupRouteContent(private val nav: NavHostController) : Function4<Any?, Any?, Any?, Any?, Any> {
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
            rememberedNav = t5.Function0 { navigateBack(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.Function0
        // The group opened for the back callback is still open here. Only one endReplaceGroup
        // follows before the open-chat group starts, so any change around this call must keep the
        // start and end calls balanced.
        var rememberedGroup = ComposerGroups.rememberedValueInNextGroup(composer, false, 1849434622)
        // Only the empty check is made: the no-op captures nothing, so no input change rebuilds
        // it, and it is stored once.
        if (rememberedGroup === empty) {
            rememberedGroup = t5.Function0 { doNothing() }
            composer.updateRememberedValue(rememberedGroup)
        }
        val newGroupAction = rememberedGroup as t5.Function0
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForChat = composer.changedInstance(nav)
        var rememberedChat = composer.rememberedValue()
        if (navChangedForChat || rememberedChat === empty) {
            rememberedChat = t5.Function1 { id -> openChat(nav, id as String) }
            composer.updateRememberedValue(rememberedChat)
        }
        val chatAction = rememberedChat as t5.Function1
        composer.endReplaceGroup()
        ChatsScreensKt.NewChatScreen(true, navAction, newGroupAction, chatAction, null, composer, 390, 16)
    }
}

private fun navigateBack(nav: NavHostController): Unit {
    nav.popBackStack()
    return Unit
}

/**
 * Does nothing on purpose. This screen gives newGroupAction no effect.
 */
private fun doNothing(): Unit {
    return Unit
}

private fun openChat(nav: NavHostController, id: String): Unit {
    // With id "9" the route becomes "chat/9", and the same popUpToChats options are applied as on
    // the new-chat screen.
    nav.navigate("chat/" + id, t5.Function1 { builder -> popUpToChatsList(builder as NavOptionsBuilder) })
    return Unit
}

private fun popUpToChatsList(options: NavOptionsBuilder): Unit {
    options.popUpToChats(NavOptionsDefaults.emptyPopUpTo)
    return Unit
}
