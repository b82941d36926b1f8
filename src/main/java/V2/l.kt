package V2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/** androidx.navigation.NavBackStackEntry under its obfuscated name; `a()` is getArguments() (import V2.a). */
typealias l = NavBackStackEntry

fun NavBackStackEntry.a(): Bundle? = arguments
