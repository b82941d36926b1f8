/*
 * Supplies the info destination's content. Two callbacks, one popping a single entry and one
 * returning to the chats destination, are each remembered in their own replace group keyed only on
 * nav and passed to InfoScreen. Neither callback reads the back stack entry, so the route's
 * arguments play no part here.
 */
package vn.ua.messenger

import androidx.navigation.NavHostController
import V2.dispatchOnDestinationChanged
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import vn.ua.messenger.ui.InfoSettingsScreensKt

class InfoRouteContent(private val nav: NavHostController) : Function4<Any?, Any?, Any?, Any?, Any> {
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
        composer.endReplaceGroup()
        // A second group with the same key holds the chats callback. The groups run in the same
        // order on every pass, which keeps each remembered slot matched to its own callback.
        composer.startReplaceGroup(5004770)
        val navChangedForChats = composer.changedInstance(nav)
        var rememberedChats = composer.rememberedValue()
        if (navChangedForChats || rememberedChats === empty) {
            rememberedChats = t5.Function0 { returnToChats(nav) }
            composer.updateRememberedValue(rememberedChats)
        }
        val chatsAction = rememberedChats as t5.Function0
        composer.endReplaceGroup()
        InfoSettingsScreensKt.InfoScreen(navAction, chatsAction, null, composer, 0, 4)
    }
}

private fun navigateBack(nav: NavHostController): Unit {
    // Pops only the top entry and ignores the Boolean result of popBackStack.
    nav.popBackStack()
    return Unit
}

private fun returnToChats(nav: NavHostController): Unit {
    // dispatchOnDestinationChanged is called only when popBackStack returns true for "chats". Otherwise nothing happens.
    if (nav.popBackStack("chats", false, false)) {
        nav.dispatchOnDestinationChanged()
    }
    return Unit
}
