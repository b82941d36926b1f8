package u0

/** androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo under its obfuscated name. */
typealias s_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
