/*
 * Draws a devices icon by handing a vector to IconKt.Icon with no label string. The vector's path
 * is built only on a call that finds IconCache.devices empty, and every later call reuses the
 * stored object. The builder uses a 24 by 24 viewport at 24 dp, so one path unit is one dp at that
 * size.
 */
package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

internal object DevicesIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The early return needs changed masked by 3 to equal 2 and the composer to be skipping.
        // For example, 2 or 6 can skip, while 0, 1 and 3 always draw the icon.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Build the icon once and cache it
        var icon = IconCache.devices
        // The icon is built once and stored in IconCache.devices. Calls that find the field non-null skip
        // the path entirely.
        if (icon == null) {
            val iconBuilder = ImageVector.Builder("Filled.Devices", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The outline goes from (4,6) right to (22,6), up to (22,4) and back to (4,4). It then
            // rounds the corner to (2,6), drops to (2,17) and steps out to (0,17). From there it
            // goes down to y 20, right to x 14 and up to y 17, then returns through (4,17) to
            // (4,6).
            path.moveTo(4.0f, 6.0f)
            path.horizontalLineToRelative(18.0f)
            path.lineTo(22.0f, 4.0f)
            path.lineTo(4.0f, 4.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(11.0f)
            path.lineTo(0.0f, 17.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineToRelative(-3.0f)
            path.lineTo(4.0f, 17.0f)
            path.lineTo(4.0f, 6.0f)
            path.close()
            // This subpath is a rounded rectangle spanning x 16 to 24 and y 8 to 20, with corners
            // of radius 1.
            path.moveTo(23.0f, 8.0f)
            path.horizontalLineToRelative(-6.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(10.0f)
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(6.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.lineTo(24.0f, 9.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.close()
            // This rectangle spans x 18 to 22 and y 10 to 17, inside the rounded one. It runs in
            // the opposite direction to that outline.
            path.moveTo(22.0f, 17.0f)
            path.horizontalLineToRelative(-4.0f)
            path.verticalLineToRelative(-7.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(7.0f)
            path.close()
            // The cache field is set only after build() returns, so a failed build leaves it null and
            // the next call retries.
            iconBuilder.addPath(path.nodes, fill = fill)
            icon = iconBuilder.build()
            IconCache.devices = icon
        }
        IconKt.Icon(icon, null, null, 0L, composer, 48, 12)
    }
}
