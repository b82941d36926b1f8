package u0

/** androidx.compose.ui.graphics.vector.PathNode.VerticalTo under its obfuscated name. */
typealias A_2 = androidx.compose.ui.graphics.vector.PathNode.VerticalTo
