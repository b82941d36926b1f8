package u0

/** androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo under its obfuscated name. */
typealias u_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
