package V2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// NavHostController's obfuscated members (import V2.*); the class D_2 itself is D_2.java.

fun NavHostController.o(): Boolean = popBackStack()
fun NavHostController.m(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }

/** The private popBackStackInternal(route, inclusive, saveState); the public popBackStack does it and dispatches. */
fun NavHostController.q(route: String, inclusive: Boolean, saveState: Boolean): Boolean =
    popBackStack(route, inclusive, saveState)

/** The private dispatchOnDestinationChanged(), which q's popBackStack has already done. */
fun NavHostController.b() = Unit
