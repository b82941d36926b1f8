package V2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * androidx.navigation.NavHostController under its obfuscated name; its members are the
 * extensions below (import V2.*).
 */
typealias D_2 = NavHostController

fun NavHostController.o(): Boolean = popBackStack()
fun NavHostController.m(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route) { builder(this) }

/** The private popBackStackInternal(route, inclusive, saveState); the public popBackStack does it and dispatches. */
fun NavHostController.q(route: String, inclusive: Boolean, saveState: Boolean): Boolean =
    popBackStack(route, inclusive, saveState)

/** The private dispatchOnDestinationChanged(), which q's popBackStack has already done. */
fun NavHostController.b() = Unit
