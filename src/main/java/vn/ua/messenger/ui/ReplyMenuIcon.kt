/*
 * Draws a 24 dp reply icon, built once as an auto-mirrored vector and kept in IconCache.reply so
 * later compositions reuse it. The untyped invoke casts its arguments and passes them to the typed
 * one. That one may skip when the composer allows it, and otherwise emits the icon with no content
 * description.
 */
package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

internal object ReplyMenuIcon : Function2<Any?, Any?, Any?> {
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
        // IconCache.reply is this icon's slot and the image icon uses IconCache.image; sharing one slot would
        // return whichever vector was built first.
        var iconVector: ImageVector? = IconCache.reply
        // Build the reply icon on first use and cache it
        if (iconVector == null) {
            // With autoMirror = true, the icon flips in right-to-left layouts.
            val builder = ImageVector.Builder("AutoMirrored.Filled.Reply", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = true)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val pathNodes = ArrayList<Any>(32)
            // The outline starts at (10, 9) and rises to (10, 5). It runs diagonally to (3, 12)
            // and on to (10, 19), moves up 4.1 to (10, 14.9), curves out to (21, 20), then curves
            // back to (10, 9) and closes.
            pathNodes.add(PathNode.MoveTo(10.0f, 9.0f))
            pathNodes.add(PathNode.VerticalTo(5.0f))
            pathNodes.add(PathNode.RelativeLineTo(-7.0f, 7.0f))
            pathNodes.add(PathNode.RelativeLineTo(7.0f, 7.0f))
            pathNodes.add(PathNode.RelativeVerticalTo(-4.1f))
            pathNodes.add(PathNode.RelativeCurveTo(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f))
            pathNodes.add(PathNode.RelativeCurveTo(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f))
            pathNodes.add(PathNode.Close)
            builder.addPath(pathNodes as List<PathNode>, fill = fill)
            iconVector = builder.build()
            IconCache.reply = iconVector
        }
        IconKt.Icon(iconVector, null, null, 0L, composer, 48, 12)
    }
}
