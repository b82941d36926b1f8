/*
 * Shows SearchScreen as a destination whose callbacks either pop back or open a chat.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.SearchScreen

internal class SearchRoute(private val nav: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // popUpTo("search") without inclusive leaves the search entry in place, so Back from
        // chat/5 returns to search.
        SearchScreen({ nav.popBackStack() }, { id -> nav.navigate("chat/$id") { popUpTo("search") } })
    }
}
