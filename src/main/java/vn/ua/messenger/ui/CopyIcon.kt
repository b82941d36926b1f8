package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.IconKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun CopyIcon() {
    // Built once, then reused from the cache field
    var icon = IconCache.contentCopy
    // Null means the vector has not been built yet. Later calls skip all path work and reuse the
    // instance stored in IconCache.contentCopy.
    if (icon == null) {
        // The path numbers below are in the 24 by 24 units set here.
        val builder = ImageVector.Builder("Filled.ContentCopy", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
        DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(16.0f, 1.0f)
        path.lineTo(4.0f, 1.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(14.0f)
        path.horizontalLineToRelative(2.0f)
        path.lineTo(4.0f, 3.0f)
        path.horizontalLineToRelative(12.0f)
        path.lineTo(16.0f, 1.0f)
        // There are three groups of path calls, each closed by its own close().
        path.close()
        path.moveTo(19.0f, 5.0f)
        path.lineTo(8.0f, 5.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(14.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(11.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(21.0f, 7.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        path.moveTo(19.0f, 21.0f)
        path.lineTo(8.0f, 21.0f)
        path.lineTo(8.0f, 7.0f)
        path.horizontalLineToRelative(11.0f)
        path.verticalLineToRelative(14.0f)
        path.close()
        builder.addPath(path.nodes, fill = fill)
        icon = builder.build()
        IconCache.contentCopy = icon
    }
    // Null is passed as the second argument, unlike AttachIcon, which passes a string resource.
    IconKt.Icon(icon, null)
}
