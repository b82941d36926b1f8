package offset

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset's equals and toString for a packed offset. */
object PackedOffset {
    @JvmStatic fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic fun sameOffset(a: Long, b: Long) = unpack(a) == unpack(b)

    @JvmStatic fun describe(packed: Long) = unpack(packed).toString()
}
