@file:JvmName("FoundationColors")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contextmenu

import androidx.compose.ui.graphics.Color

/** The foundation library's ContextMenuColors (internal to it) with these colours. */
fun toFoundation(colors: ContextMenuColors): Any = androidx.compose.foundation.contextmenu.ContextMenuColors(
    Color(colors.backgroundColor.toULong()), Color(colors.textColor.toULong()), Color(colors.iconColor.toULong()),
    Color(colors.disabledTextColor.toULong()), Color(colors.disabledIconColor.toULong()),
)
