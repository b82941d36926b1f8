package u0

/** androidx.compose.ui.graphics.vector.ImageVector under its obfuscated name. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
