package graphics

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color's equals, toString and stability for a packed colour. */
object PackedColor {
    @JvmField val stability = 0

    @JvmStatic fun sameColor(a: Long, b: Long) = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic fun describe(color: Long) = Color(color.toULong()).toString()
}
