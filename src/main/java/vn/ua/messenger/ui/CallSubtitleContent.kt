package vn.ua.messenger.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.CallEntity

/** Call row subtitle: non-empty kind and state labels, then the start time. */
@Composable
internal fun CallSubtitleContent(
    kind: String,
    state: String,
    ctx: Context,
    call: CallEntity,
) {
    // Empty labels are dropped to avoid doubled separators: kind "Video", state "" gives "Video ·
    // " then the time, and two empty labels give the time alone.
    Text(
        (listOf(kind, state).filter { it.isNotEmpty() } + formatTime(ctx, call.startedAt))
            .joinToString(" · "),
    )
}
