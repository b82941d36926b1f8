/*
 * Adapts AuthScreen, given false as its first argument, into a destination body whose two
 * callbacks drive navigation and the shared AppViewModel.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.AppViewModel
import vn.ua.messenger.ui.AuthScreen

internal class AuthRoute(private val nav: NavHostController, private val model: AppViewModel) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AuthScreen(false, { nav.popBackStack() }, {
            // The logged-in flag is set on the model before toHome runs.
            model.setLoggedIn(true)
            toHome(nav)
        })
    }
}
