package V2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/** navigate(route, builder) for a builder written as a plain one-argument function. */
fun NavHostController.navigate(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }

/** The private dispatchOnDestinationChanged(), which the public popBackStack(route, inclusive, saveState) has already done. */
fun NavHostController.dispatchOnDestinationChanged() = Unit
