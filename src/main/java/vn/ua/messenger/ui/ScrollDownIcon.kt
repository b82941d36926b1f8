/*
 * Draws a 24 dp downward chevron labelled with the scroll_down string. The vector is built on
 * first use and stored in IconCache.keyboardArrowDown for reuse. The untyped invoke casts its
 * arguments and passes them to the typed one, which may skip when the composer allows it.
 */
package vn.ua.messenger.ui

import S.IconKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

internal object ScrollDownIcon : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The vector is held in IconCache.keyboardArrowDown, not in this object, and every call reads IconCache.keyboardArrowDown before deciding
        // whether to build.
        var iconVector: ImageVector? = IconCache.keyboardArrowDown
        // Build the arrow icon on first use and cache it
        if (iconVector == null) {
            // With autoMirror = false, the arrow is drawn the same way in right-to-left layouts.
            val builder = ImageVector.Builder("Filled.KeyboardArrowDown", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val pathNodes = ArrayList<Any>(32)
            // The outline runs from (7.41, 8.59) to (12, 13.17), (16.59, 8.59), (18, 10), (12, 16)
            // and (6, 10), then back to (7.41, 8.59). This gives a V-shaped band with its tip at
            // (12, 16).
            pathNodes.add(PathNode.MoveTo(7.41f, 8.59f))
            pathNodes.add(PathNode.LineTo(12.0f, 13.17f))
            pathNodes.add(PathNode.RelativeLineTo(4.59f, -4.58f))
            pathNodes.add(PathNode.LineTo(18.0f, 10.0f))
            pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
            pathNodes.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
            pathNodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
            pathNodes.add(PathNode.Close)
            builder.addPath(pathNodes as List<PathNode>, fill = fill)
            iconVector = builder.build()
            IconCache.keyboardArrowDown = iconVector
        }
        // Unlike the reply icon, this one passes a content description, so accessibility services
        // announce the scroll_down string.
        IconKt.Icon(iconVector, m3.StringResources_androidKt.stringResource(composer, R.string.scroll_down), null, 0L, composer, 0, 12)
    }
}
