/*
 * Shows ChatsScreen, given false first, with every callback mapped to a navigate call or, for
 * tabs, to goTab.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.ChatsScreen

internal class ChatsRoute(private val nav: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Chat 42 opens chat/42; these navigate calls push without popUpTo, so Back returns here.
        ChatsScreen(false, { nav.navigate("chat/$it") }, { nav.navigate("newchat") }, { nav.navigate("newgroup") }, { nav.navigate("search") }, { goTab(nav, it) }, { nav.navigate("devices") })
    }
}
