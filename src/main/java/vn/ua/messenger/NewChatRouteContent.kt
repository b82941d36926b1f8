/*
 * Supplies the new-chat destination's content. Three callbacks, for going back, opening the
 * new-group screen and opening a chat by id, are remembered in separate replace groups keyed only
 * on nav. They are passed to NewChatScreen with false as its first argument. Opening a chat
 * navigates with an options builder that calls popUpToChats.
 */
package vn.ua.messenger

import V2.ComposeNavHostController
import androidx.navigation.NavHostController
import V2.popUpToChats
import V2.NavOptionsDefaults
import V2.navigate
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import vn.ua.messenger.ui.ChatsScreensKt

class NewChatRouteContent(private val nav: NavHostController) : Function4<Any?, Any?, Any?, Any?, Any> {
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
            rememberedNav = t5.Function0 { navigateBack(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.Function0
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // The check is repeated in each group because each group keeps its own record of the last
        // nav it saw.
        val navChangedForGroup = composer.changedInstance(nav)
        var rememberedGroup = composer.rememberedValue()
        if (navChangedForGroup || rememberedGroup === empty) {
            rememberedGroup = t5.Function0 { openNewGroup(nav) }
            composer.updateRememberedValue(rememberedGroup)
        }
        val newGroupAction = rememberedGroup as t5.Function0
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForChat = composer.changedInstance(nav)
        var rememberedChat = composer.rememberedValue()
        if (navChangedForChat || rememberedChat === empty) {
            // The id arrives untyped and is cast to String, so a value of any other type fails
            // with ClassCastException when the callback runs.
            rememberedChat = t5.Function1 { id -> openChat(nav, id as String) }
            composer.updateRememberedValue(rememberedChat)
        }
        val chatAction = rememberedChat as t5.Function1
        composer.endReplaceGroup()
        // NewGroupRouteContent passes true as the first argument here. The callbacks keep this
        // order: navAction, newGroupAction, chatAction.
        ChatsScreensKt.NewChatScreen(false, navAction, newGroupAction, chatAction, null, composer, 6, 16)
    }
}

private fun navigateBack(nav: NavHostController): Unit {
    // Pops only the top entry and ignores whether anything was popped.
    nav.popBackStack()
    return Unit
}

private fun openNewGroup(nav: NavHostController): Unit {
    // Pushes the fixed route "newgroup" and carries no argument over.
    ComposeNavHostController.navigate(nav, "newgroup", null, 6)
    return Unit
}

private fun openChat(nav: NavHostController, id: String): Unit {
    // The builder lambda runs popUpToChatsList on the navigation options for this single navigation.
    nav.navigate("chat/" + id, t5.Function1 { builder -> popUpToChatsList(builder as NavOptionsBuilder) })
    return Unit
}

private fun popUpToChatsList(options: NavOptionsBuilder): Unit {
    // Every chat opened from this screen goes through popUpToChats with the shared emptyPopUpTo
    // value; nothing from the chosen id reaches the builder.
    options.popUpToChats(NavOptionsDefaults.emptyPopUpTo)
    return Unit
}
