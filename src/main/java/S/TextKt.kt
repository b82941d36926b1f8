package S

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** material3's Text(String, ...), for Kotlin code that holds a composer, and in its source form. */
object TextKt {
    /** Text(String, ...) in its compiled form: 17 arguments, the composer, two `$changed` and the `$default` mask. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) = ComposeCalls.text(text, modifier, color, fontStyle, fontWeight, fontFamily, textDecoration, textAlign,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, mask)

    /** The same Text where the compiled caller hands a nullable String (a null shows as empty). */
    @JvmStatic
    @JvmName("TextNullable")
    fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) = Text(text.orEmpty(), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    /** Text in its source form; the colour comes packed, as the ColorScheme fields give it. */
    @Composable
    fun Text(text: String, color: Long? = null) {
        androidx.compose.material3.Text(text, color = if (color == null) Color.Unspecified else Color(color.toULong()))
    }
}
