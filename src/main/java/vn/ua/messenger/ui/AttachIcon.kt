package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.DefaultFillType
import vn.ua.messenger.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun AttachIcon() {
    // Built once, then reused from the cache field
    var icon = IconCache.attachFile
    // The first call builds the vector and stores it in IconCache.attachFile. Every later call reuses that
    // instance, so path edits appear only while IconCache.attachFile is still null.
    if (icon == null) {
        val builder = ImageVector.Builder("Filled.AttachFile", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
        DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Coordinates are in the 24 by 24 units given to the builder. The whole outline is one
        // group, closed by a single close().
        path.moveTo(16.5f, 6.0f)
        path.verticalLineToRelative(11.5f)
        path.curveToRelative(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
        path.reflectiveCurveToRelative(-4.0f, -1.79f, -4.0f, -4.0f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
        path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
        path.verticalLineToRelative(10.5f)
        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
        path.verticalLineTo(6.0f)
        path.horizontalLineTo(10.0f)
        path.verticalLineToRelative(9.5f)
        path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
        path.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
        path.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f)
        path.verticalLineToRelative(12.5f)
        path.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
        path.reflectiveCurveToRelative(5.5f, -2.46f, 5.5f, -5.5f)
        path.verticalLineTo(6.0f)
        path.horizontalLineToRelative(-1.5f)
        path.close()
        builder.addPath(path.nodes, fill = fill)
        icon = builder.build()
        IconCache.attachFile = icon
    }
    // The second argument comes from the attach string resource, unlike the null in CopyIcon.
    IconKt.Icon(icon, stringResource(R.string.attach))
}
