/*
 * Adapts AuthScreen, given true as its first argument unlike AuthRoute, into a destination body
 * whose callbacks drive navigation and the shared AppViewModel.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.AppViewModel
import vn.ua.messenger.ui.AuthScreen

internal class RegisterRoute(private val nav: NavHostController, private val model: AppViewModel) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AuthScreen(true, { nav.popBackStack() }, {
            // The model is marked logged in before toHome runs.
            model.setLoggedIn(true)
            toHome(nav)
        })
    }
}
