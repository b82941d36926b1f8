package V2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** popUpTo("chats", builder): R8 folded the route, the same at both call sites (import V2.b). */
fun NavOptionsBuilder.b(builder: PopUpToBuilder.() -> Unit) = popUpTo("chats", builder)
