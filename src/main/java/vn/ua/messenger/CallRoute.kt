/*
 * Wraps CallScreen as a destination whose single callback pops the back stack.
 */
package vn.ua.messenger

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.CallScreen

/**
 * Matching the composable content lambda type lets an instance be passed as destination content.
 */
internal class CallRoute(private val nav: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CallScreen({ nav.popBackStack() })
    }
}
