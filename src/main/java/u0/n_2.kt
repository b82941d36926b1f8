package u0

/** androidx.compose.ui.graphics.vector.PathNode.MoveTo under its obfuscated name. */
typealias n_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
