package u0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** androidx.compose.ui.graphics.vector.VectorKt under its obfuscated name; `a` is DefaultFillType. */
object G_2 {
    val a: PathFillType = DefaultFillType
}
