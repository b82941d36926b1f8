package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * SizeKt under its obfuscated name: c is FillWholeMaxSize (fillMaxSize()) and height, i is size,
 * m is width on the bare Modifier.
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun i(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    fun m(width: Int): Modifier = Modifier.width(width.dp)
}
