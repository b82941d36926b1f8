/*
 * Draws a pencil-shaped edit icon and passes the rename string to IconKt.Icon alongside the
 * vector, where the other icon lambdas pass null. The path is built only while IconCache.edit is
 * null and reused afterwards.
 */
package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import vn.ua.messenger.R
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object RenameIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A changed value of 2 lets a skipping composer return early. A value of 3 always draws
        // the icon and reads the rename string.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Build the icon once and cache it
        var icon = IconCache.edit
        // The edit icon is stored in IconCache.edit after its first build, and later calls reuse it.
        if (icon == null) {
            val iconBuilder = ImageVector.Builder("Filled.Edit", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The pencil body goes from (3,17.25) down to (3,21) and right to (6.75,21). It then
            // runs diagonally to (17.81,9.94), back 3.75 on both axes to (14.06,6.19), and returns
            // to its start.
            path.moveTo(3.0f, 17.25f)
            path.verticalLineTo(21.0f)
            path.horizontalLineToRelative(3.75f)
            path.lineTo(17.81f, 9.94f)
            path.lineToRelative(-3.75f, -3.75f)
            path.lineTo(3.0f, 17.25f)
            path.close()
            // The cap starts at (20.71,7.04) and rounds two corners. Its lower edge runs from
            // (15.13,5.12) to (18.88,8.87), parallel to the body's top edge and offset 1.07 on
            // each axis. That offset leaves a gap between the two parts.
            path.moveTo(20.71f, 7.04f)
            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.lineToRelative(-2.34f, -2.34f)
            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path.lineToRelative(-1.83f, 1.83f)
            path.lineToRelative(3.75f, 3.75f)
            path.lineToRelative(1.83f, -1.83f)
            path.close()
            iconBuilder.addPath(path.nodes, fill = fill)
            icon = iconBuilder.build()
            IconCache.edit = icon
        }
        IconKt.Icon(icon, m3.StringResources_androidKt.stringResource(composer, R.string.rename), null, 0L, composer, 0, 12)
    }
}
