/*
 * Fills a row with a QR scanner icon, an 8 dp gap and the verify scan label, in that order. The
 * icon's vector is built once from a single PathBuilder and stored in IconCache.qrCodeScanner for
 * later calls. The path holds three square-in-square finder marks, eight small cells at the lower
 * right and four L-shaped corner brackets, all on a 24 by 24 viewport.
 */
package vn.ua.messenger.ui

import androidx.compose.ui.graphics.vector.DefaultFillType
import S.IconKt
import S.TextKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import vn.ua.messenger.R
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width

internal object QrCodeScannerButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // A changed value of 16 or 48 allows the early return when the composer is skipping. A
        // value of 0 or 17 always draws the icon, spacer and label.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Build the icon once and cache it
        var icon = IconCache.qrCodeScanner
        // The finished icon is kept in IconCache.qrCodeScanner. The path is built only while that field is null,
        // and later calls reuse the stored object.
        if (icon == null) {
            val iconBuilder = ImageVector.Builder("Filled.QrCodeScanner", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // This is the inner 3 by 3 square from (6.5,6.5) to (9.5,9.5). It ends back at its
            // start without close(), and the moveTo below begins the next subpath.
            path.moveTo(9.5f, 6.5f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(-3.0f)
            path.verticalLineToRelative(-3.0f)
            path.horizontalLineTo(9.5f)
            // This is the outer 6 by 6 square covering x 5 to 11 and y 5 to 11. It is wound the
            // opposite way to the inner square, so under the default nonzero fill the pair forms a
            // ring 1.5 units wide.
            path.moveTo(11.0f, 5.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(6.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineTo(5.0f)
            path.lineTo(11.0f, 5.0f)
            path.close()
            // The same square-in-square pair is moved down 8 units here, covering y 13 to 19.
            path.moveTo(9.5f, 14.5f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(-3.0f)
            path.verticalLineToRelative(-3.0f)
            path.horizontalLineTo(9.5f)
            path.moveTo(11.0f, 13.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(6.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineTo(13.0f)
            path.lineTo(11.0f, 13.0f)
            path.close()
            // The same pair is moved right 8 units here, covering x 13 to 19 at the top.
            path.moveTo(17.5f, 6.5f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(-3.0f)
            path.verticalLineToRelative(-3.0f)
            path.horizontalLineTo(17.5f)
            path.moveTo(19.0f, 5.0f)
            path.horizontalLineToRelative(-6.0f)
            path.verticalLineToRelative(6.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineTo(5.0f)
            path.lineTo(19.0f, 5.0f)
            path.close()
            // Eight separate 1.5 by 1.5 cells sit in the 13 to 19 block at the lower right,
            // starting with the one at (13,13). Each cell is closed on its own.
            path.moveTo(13.0f, 13.0f)
            path.horizontalLineToRelative(1.5f)
            path.verticalLineToRelative(1.5f)
            path.horizontalLineTo(13.0f)
            path.verticalLineTo(13.0f)
            path.close()
            path.moveTo(14.5f, 14.5f)
            path.horizontalLineTo(16.0f)
            path.verticalLineTo(16.0f)
            path.horizontalLineToRelative(-1.5f)
            path.verticalLineTo(14.5f)
            path.close()
            path.moveTo(16.0f, 13.0f)
            path.horizontalLineToRelative(1.5f)
            path.verticalLineToRelative(1.5f)
            path.horizontalLineTo(16.0f)
            path.verticalLineTo(13.0f)
            path.close()
            path.moveTo(13.0f, 16.0f)
            path.horizontalLineToRelative(1.5f)
            path.verticalLineToRelative(1.5f)
            path.horizontalLineTo(13.0f)
            path.verticalLineTo(16.0f)
            path.close()
            path.moveTo(14.5f, 17.5f)
            path.horizontalLineTo(16.0f)
            path.verticalLineTo(19.0f)
            path.horizontalLineToRelative(-1.5f)
            path.verticalLineTo(17.5f)
            path.close()
            path.moveTo(16.0f, 16.0f)
            path.horizontalLineToRelative(1.5f)
            path.verticalLineToRelative(1.5f)
            path.horizontalLineTo(16.0f)
            path.verticalLineTo(16.0f)
            path.close()
            path.moveTo(17.5f, 14.5f)
            path.horizontalLineTo(19.0f)
            path.verticalLineTo(16.0f)
            path.horizontalLineToRelative(-1.5f)
            path.verticalLineTo(14.5f)
            path.close()
            path.moveTo(17.5f, 17.5f)
            path.horizontalLineTo(19.0f)
            path.verticalLineTo(19.0f)
            path.horizontalLineToRelative(-1.5f)
            path.verticalLineTo(17.5f)
            path.close()
            // This corner bracket goes from (22,7) left to x 20, up to y 4, left to x 17, up to y
            // 2, right to x 22 and down again. That gives an L two units thick with arms five
            // units long.
            path.moveTo(22.0f, 7.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineTo(4.0f)
            path.horizontalLineToRelative(-3.0f)
            path.verticalLineTo(2.0f)
            path.horizontalLineToRelative(5.0f)
            path.verticalLineTo(7.0f)
            path.close()
            // The other three brackets repeat the same L at the bottom right, bottom left and top
            // left. Each one starts from its outer corner, such as (22,22) here.
            path.moveTo(22.0f, 22.0f)
            path.verticalLineToRelative(-5.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(-3.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineTo(22.0f)
            path.close()
            path.moveTo(2.0f, 22.0f)
            path.horizontalLineToRelative(5.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(4.0f)
            path.verticalLineToRelative(-3.0f)
            path.horizontalLineTo(2.0f)
            path.verticalLineTo(22.0f)
            path.close()
            path.moveTo(2.0f, 2.0f)
            path.verticalLineToRelative(5.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineTo(4.0f)
            path.horizontalLineToRelative(3.0f)
            path.verticalLineTo(2.0f)
            path.horizontalLineTo(2.0f)
            path.close()
            // All subpaths above share one node list and one solid black fill.
            iconBuilder.addPath(path.nodes, fill = fill)
            icon = iconBuilder.build()
            IconCache.qrCodeScanner = icon
        }
        // The icon comes first, then an 8 dp Spacer, then the label, so the gap always sits
        // between the glyph and the text.
        IconKt.Icon(icon, null, null, 0L, composer, 48, 12)
        E.SpacerKt.Spacer(composer, Modifier.width(8.dp))
        TextKt.Text(
            m3.StringResources_androidKt.stringResource(composer, R.string.verify_scan),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
