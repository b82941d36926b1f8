/*
 * Checks ContextMenuColors equality, hashing and toString, the Open state's handling of a packed
 * offset, PackedOffsetPlacement's popup position and ContextMenuContent's handler list, all in one
 * test. Colours are passed as the raw long of Color.value, and positions as two 32-bit ints packed
 * into one long.
 */
package app.contextmenu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import geometry.PixelBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ContextMenuTest {
    private fun c(color: Color) = color.value.toLong()
    /**
     * x fills the high 32 bits and y the low 32; masking y stops a negative value from filling the
     * high half with sign bits, so pack(15, 25) is 15 shl 32 or 25.
     */
    private fun pack(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    @Test
    fun coloursStatePlacementAndContent() {
        val colors = ContextMenuColors(c(Color.White), c(Color.Black), c(Color.Red), c(Color.Gray), c(Color.Blue))
        assertEquals(colors, ContextMenuColors(c(Color.White), c(Color.Black), c(Color.Red), c(Color.Gray), c(Color.Blue)))
        assertEquals(colors.hashCode(), ContextMenuColors(c(Color.White), c(Color.Black), c(Color.Red), c(Color.Gray), c(Color.Blue)).hashCode())
        // Swapping textColor and iconColor must break equality, so field order matters.
        assertNotEquals(colors, ContextMenuColors(c(Color.White), c(Color.Red), c(Color.Black), c(Color.Gray), c(Color.Blue)))
        assertEquals("ContextMenuColors(backgroundColor=${Color.White}, textColor=${Color.Black}, iconColor=${Color.Red}, " +
            "disabledTextColor=${Color.Gray}, disabledIconColor=${Color.Blue})", colors.toString())

        val at = Offset(3f, 4f).packedValue
        assertEquals(Open(at), Open(Offset(3f, 4f).packedValue))
        assertEquals("Open(offset=Offset(3.0, 4.0))", Open(at).toString())
        // Offset.Unspecified must be rejected at construction with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { Open(Offset.Unspecified.packedValue) }

        // Anchor at (10, 20) plus offset (5, 5); a 50x30 popup fits right and below in a 200x100 window.
        val placement = PackedOffsetPlacement(pack(5, 5))
        // The popup's top-left is anchor plus offset, (10 + 5, 20 + 5) = (15, 25), since 15 + 50
        // stays inside the width of 200.
        assertEquals(pack(15, 25), placement.place(PixelBounds(10, 20, 10, 20), pack(200, 100), LayoutDirection.Ltr, pack(50, 30)))
        // Near the right edge it flips to end at the position.
        assertEquals(pack(135, 25), PackedOffsetPlacement(pack(175, 5)).place(PixelBounds(10, 20, 10, 20), pack(200, 100), LayoutDirection.Ltr, pack(50, 30)))

        val menu = ContextMenuContent()
        val label = object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?) = "Copy" }
        ContextMenuContent.addContent(menu, label, true, object : Function0<Any?> { override fun invoke() = Unit })
        ContextMenuContent.addContent(menu, label, false, object : Function0<Any?> { override fun invoke() = Unit })
        // The same label added twice, once enabled and once disabled, yields two handlers; the
        // disabled flag does not drop an entry.
        assertEquals(2, menu.handlers.size)
    }
}
