package u0

/** androidx.compose.ui.graphics.vector.PathNode.LineTo under its obfuscated name. */
typealias m_2 = androidx.compose.ui.graphics.vector.PathNode.LineTo
