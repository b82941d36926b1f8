/*
 * Shows the call history as a scrolling list, or a centered "no calls" text when the list is
 * empty. The class holds the shared list state, the tap callback and a Context, and its invoke
 * chooses the layout from the current list. The companion's buildCallList builds each row. It
 * works out the icon, a missed flag, a direction label and a status or duration text from each
 * CallEntity, and passes them to separate row composables.
 */
package vn.ua.messenger.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallMade
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.material.icons.filled.CallReceived
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import vn.ua.messenger.data.CallEntity
import vn.ua.messenger.ui.VoiceKt.formatDur

class CallsScreenContent(
    private val calls: MutableState<List<CallEntity>>,
    private val onCall: (CallEntity, Boolean) -> Unit,
    private val ctx: Context
) {
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // This reads the state's value inside a composable, so the screen switches between the
        // placeholder and the list whenever the state changes.
        if (calls.value.isEmpty()) {
            Box(Modifier.padding(pad).fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.no_calls),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        } else {
            LazyColumn(Modifier.padding(pad).fillMaxSize()) {
                buildCallList(calls, onCall, ctx, this)
            }
        }
    }

    companion object {
        /**
         * The LazyListScope comes in as a parameter, so the rows can be added to any LazyColumn,
         * not only the one in invoke.
         */
        fun buildCallList(
            calls: MutableState<List<CallEntity>>,
            onCall: (CallEntity, Boolean) -> Unit,
            context: Context,
            scope: LazyListScope
        ) {
            // The state is read once, so every row and key comes from the same list.
            val calls = calls.value
    
            // Rows are keyed by callKey, so ids must be unique within the list. For declined,
            // missed and no_answer the info text is a fixed label. Otherwise it is the duration in
            // milliseconds, so 90 s becomes 90000L for formatDur, or empty when the duration is
            // zero or less.
            scope.items(
                calls,
                key = { callKey(it) },
                itemContent = { c ->
                    val missed = c.status == "missed" || c.status == "declined"
                    val icon = when {
                        // Only "missed" gets this icon. A declined call still shows its direction
                        // arrow but is flagged missed for tinting.
                        c.status == "missed" -> Icons.Filled.CallMissed
                        c.outgoing -> Icons.Filled.CallMade
                        else -> Icons.Filled.CallReceived
                    }
    
                    val what = stringResource(
                        when {
                            // The video flag affects only this label, not the leading icon.
                            c.outgoing && c.video -> R.string.call_video_out
                            c.outgoing -> R.string.call_audio_out
                            c.video -> R.string.call_video_in
                            else -> R.string.call_audio_in
                        }
                    )
                    val info = when (c.status) {
                        "declined" -> stringResource(R.string.call_declined)
                        "missed" -> stringResource(R.string.call_missed)
                        "no_answer" -> stringResource(R.string.call_no_answer)
                        else -> if (c.durationSec > 0) formatDur(c.durationSec * 1000L) else ""
                    }
                    
                    ListItem(
                        headlineContent = { CallTitleContent(c, missed) },
                        modifier = Modifier.clickable {
                            // The row's own video flag is passed, so the callback gets the same
                            // call type as the logged call.
                            onCall(c, c.video)
                        },
                        supportingContent = { CallSubtitleContent(what, info, context, c) },
                        leadingContent = { CallTintedIcon(icon, missed) },
                        trailingContent = { CallTypeIcon(c) }
                    )
                }
            )
        }

        fun callKey(it: CallEntity) = it.id
    }
}
