/*
 * Draws a 24 by 24 vector icon inside a composition. The vector is built on first use and kept in
 * IconCache.cleaningServices, so later calls reuse it. The untyped Function2 entry casts its
 * arguments and forwards them to the typed overload. That overload may end the group early when
 * allowed; otherwise it fetches or builds the vector and hands it to IconKt.Icon with the same
 * composer. The cache field is the only state shared between calls.
 */
package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Adapts the untyped call to the typed overload below and always returns Unit, whatever was
 * drawn.
 */
internal object ClearCacheIcon : Function2<Any?, Any?, Any?> {
    /**
     * Lets the object be passed where a generic two-argument function is expected.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null or non-numeric changed makes the cast throw instead of being read as zero.
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Only the low two bits of changed are tested here.
     */
    fun invoke(composer: Composer, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            // The early return needs both low bits equal to 2 and a skipping composer, so changed
            // = 6 can skip while changed = 3 never does.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // the icon is built once and cached
        var icon = IconCache.cleaningServices
        // While the field stays non-null, the whole build block is passed over.
        if (icon == null) {
            // The 24 dp default size matches the 24 by 24 viewport, so at default size one path
            // unit is one dp.
            val builder = ImageVector.Builder("Filled.CleaningServices", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The plain calls use absolute coordinates and the Relative calls offset from the
            // current point. For example, after moveTo(16, 11), horizontalLineToRelative(-1)
            // reaches (15, 11), and verticalLineTo(3) then reaches (15, 3).
            path.moveTo(16.0f, 11.0f)
            path.horizontalLineToRelative(-1.0f)
            path.verticalLineTo(3.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.curveTo(9.9f, 1.0f, 9.0f, 1.9f, 9.0f, 3.0f)
            path.verticalLineToRelative(8.0f)
            path.horizontalLineTo(8.0f)
            path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
            path.verticalLineToRelative(7.0f)
            path.horizontalLineToRelative(18.0f)
            path.verticalLineToRelative(-7.0f)
            path.curveTo(21.0f, 13.24f, 18.76f, 11.0f, 16.0f, 11.0f)
            // close returns to (16, 11) before the second subpath starts with its own moveTo.
            path.close()
            path.moveTo(19.0f, 21.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-3.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            // reflectiveCurveToRelative mirrors the previous curve's second control point about
            // the current point, so the two curves join smoothly.
            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-3.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineTo(9.0f)
            path.verticalLineToRelative(-3.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(-5.0f)
            path.curveToRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f)
            path.verticalLineTo(21.0f)
            path.close()
            // Both subpaths are added as one path filled with solid black.
            builder.addPath(path.nodes, fill = fill)
            // Reading IconCache.cleaningServices back after the store means this call draws the same value later calls
            // will find.
            IconCache.cleaningServices = builder.build()
            icon = IconCache.cleaningServices
        }
        IconKt.Icon(icon, null, null, 0L, composer, 48, 12)
    }
}
