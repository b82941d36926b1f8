/*
 * Shows ChatsScreen with true as its first argument, the only difference from ChatsRoute;
 * callbacks map to the same routes.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.ChatsScreen

internal class GroupsRoute(private val nav: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Chat 42 opens chat/42; newchat, newgroup, search and devices are pushed as plain routes.
        ChatsScreen(true, { nav.navigate("chat/$it") }, { nav.navigate("newchat") }, { nav.navigate("newgroup") }, { nav.navigate("search") }, { goTab(nav, it) }, { nav.navigate("devices") })
    }
}
