package V2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** androidx.navigation.NavOptionsBuilder under its obfuscated name. */
typealias H_2 = NavOptionsBuilder

/** popUpTo("chats", builder): R8 folded the route, the same at both call sites (import V2.b). */
fun NavOptionsBuilder.b(builder: PopUpToBuilder.() -> Unit) = popUpTo("chats", builder)
