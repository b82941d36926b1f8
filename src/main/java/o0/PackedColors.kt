/*
 * Exposes Compose colour constants as their packed Long bits, and changes a packed colour's alpha
 * by rebuilding the Color, copying it and packing the result again.
 */
package o0

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color's constants packed, and Color.copy(alpha = alpha) on a packed colour. */
object PackedColors {
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val White: Long = Color.White.value.toLong()
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
