/*
 * Shared UI helpers: a round initial-letter avatar colored by a hash of the name, an optional
 * error line, conversion of a throwable to display text, and timestamp and byte-size formatting
 * that needs a Context for DateUtils and string resources.
 */
package vn.ua.messenger.ui

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import vn.ua.messenger.R
import vn.ua.messenger.data.AppException

private val avatarColors = listOf(
    0xFF3A76F0, 0xFF1B998B, 0xFFE07A5F, 0xFF8E5BD9,
    0xFFD1495B, 0xFF4F9D69, 0xFFB5651D, 0xFF2D7DD2
)

@Composable
fun Avatar(name: String, size: Dp = 48.dp) {
    // Masking with 0x7fffffff clears the sign bit so the index is never negative: a hash of -1
    // becomes 2147483647, and 2147483647 % 8 = 7. The same name always gets the same color.
    val color = Color(avatarColors[(name.hashCode() and 0x7fffffff) % avatarColors.size])
    Box(Modifier.size(size).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
        // An empty or whitespace-only name shows "?".
        val initials = name.trim().take(1).uppercase().ifEmpty { "?" }
        // The letter scales with the circle: at 48.dp the text is about 20.2sp.
        Text(initials, fontSize = (size.value * 0.42f).sp, color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/* Рядок помилки як композиція (потрібен контекст Compose для ColorScheme). */
@Composable
fun ErrorLine(text: String?) {
    if (text != null) Text(
        text,
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * A null message falls through to the generic text.
 */
fun errText(e: Throwable): String = (e as? AppException)?.message ?: e.message ?: "Помилка"

/**
 * Without a distinct JVM name, this extension and the function above would both compile to the
 * same static errText(Throwable) signature.
 */
@JvmName("errTextOf")
fun Throwable.errText(): String = errText(this)

fun formatTime(ctx: Context, tsMs: Long): String {
    // Today's timestamps show only the time, and other days show the date with an abbreviated
    // month.
    val flags = if (DateUtils.isToday(tsMs)) DateUtils.FORMAT_SHOW_TIME
                else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
    return DateUtils.formatDateTime(ctx, tsMs, flags)
}

fun humanSize(ctx: Context, b: Long): String = when {
    // 1_572_864 bytes gives "1.5". The decimal separator follows the default locale.
    b >= 1_048_576 -> ctx.getString(R.string.size_mb, "%.1f".format(b / 1_048_576.0))
    // Integer division truncates, so 1536 bytes shows as 1.
    b >= 1024 -> ctx.getString(R.string.size_kb, (b / 1024).toInt())
    else -> ctx.getString(R.string.size_b, b.toInt())
}
