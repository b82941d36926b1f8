package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

internal object AttachMediaMenuIcon : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // IconCache.image is this icon's own slot, and the reply icon uses IconCache.reply. Once the slot is
        // set, later calls reuse the same vector.
        var iconVector: ImageVector? = IconCache.image
        // Build the image icon on first use and cache it
        if (iconVector == null) {
            val builder = ImageVector.Builder("Filled.Image", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            // Unlike the list-based icons, the steps go through a PathBuilder whose nodes list is handed to
            // addPath after the last close().
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(21.0f, 19.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilder.verticalLineToRelative(14.0f)
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(14.0f)
            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.close()
            // A second sequence of steps follows the first close(), and both end up in pathBuilder.nodes.
            pathBuilder.moveTo(8.5f, 13.5f)
            pathBuilder.lineToRelative(2.5f, 3.01f)
            pathBuilder.lineTo(14.5f, 12.0f)
            pathBuilder.lineToRelative(4.5f, 6.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.lineToRelative(3.5f, -4.5f)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fill = fill)
            iconVector = builder.build()
            IconCache.image = iconVector
        }
        // 48 goes with the null label here, as in the reply icon call.
        IconKt.Icon(iconVector, null, null, 0L, composer, 48, 12)
    }
}
