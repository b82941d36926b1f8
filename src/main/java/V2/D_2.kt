package V2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// NavHostController's members under the names the route files call (import V2.*); the class D_2 itself is D_2.java.

fun NavHostController.m(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }

/** The private dispatchOnDestinationChanged(), which the public popBackStack(route, inclusive, saveState) has already done. */
fun NavHostController.b() = Unit
