/*
 * Shows CallsScreen, routing its callbacks to a call destination or to goTab.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.CallsScreen

internal class CallsRoute(private val nav: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // For id 7 and video true this navigates to call/7?video=true&incoming=false; incoming is
        // always false here.
        CallsScreen({ id, video -> nav.navigate("call/$id?video=$video&incoming=false") }, { goTab(nav, it) })
    }
}
