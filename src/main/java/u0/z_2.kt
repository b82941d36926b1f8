package u0

/** androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo under its obfuscated name. */
typealias z_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
