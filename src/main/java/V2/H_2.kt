package V2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** popUpTo("chats", builder): the route fixed, the same at both call sites (import V2.b). */
fun NavOptionsBuilder.b(builder: PopUpToBuilder.() -> Unit) = popUpTo("chats", builder)
