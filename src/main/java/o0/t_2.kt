package o0

import androidx.compose.ui.graphics.Color

/**
 * androidx.compose.ui.graphics.Color: its constants packed (b Black,
 * c White, f Transparent, g Unspecified) and `b(alpha, color)`, Color.copy(alpha = alpha).
 */
object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
