@file:JvmName("ComposeBridges")

package S

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/*
 * @Composable bridges for the compiled-form Compose calls (S.ComposeCalls): material3 Text and Icon
 * have mangled JVM names that Java can't call, so these plain-typed forms (colours as Long, the
 * `$default` mask as an int, a set bit meaning "use the default") call them.
 */

/** Text with the compiled argument list; the TextUnit arguments (size, spacing, line height) are always defaulted by the callers. */
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    textDecoration: TextDecoration?, textAlign: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    Text(
        text,
        modifier = modifier ?: Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        textAlign = textAlign as TextAlign?,
        overflow = if (!given(11)) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        onTextLayout = onTextLayout,
        style = if (given(16) && style != null) style else LocalTextStyle.current,
    )
}

/** Icon with the compiled argument list. */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) {
    Icon(
        imageVector, contentDescription, modifier ?: Modifier,
        if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
    )
}
