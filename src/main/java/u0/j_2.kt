package u0

import androidx.compose.ui.graphics.vector.PathNode

/** androidx.compose.ui.graphics.vector.PathNode.Close under its obfuscated holder; `c` is the instance. */
object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}
