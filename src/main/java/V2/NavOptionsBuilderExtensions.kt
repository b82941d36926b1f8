package V2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** popUpTo("chats", builder): the route fixed, the same at both call sites. */
fun NavOptionsBuilder.popUpToChats(builder: PopUpToBuilder.() -> Unit) = popUpTo("chats", builder)
