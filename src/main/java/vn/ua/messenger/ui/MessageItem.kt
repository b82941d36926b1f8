/*
 * Draws one chat-list entry: an optional date chip, then a call line, a system line or a message
 * bubble chosen by the message kind. Shared screen state is read through State delegates. The
 * mutable states are handed to callbacks, so bubble actions such as menu, reply, delete-all
 * confirmation and the attachment viewer write back into state held by the caller.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import vn.ua.messenger.data.ConversationEntity
import vn.ua.messenger.data.MediaItem
import vn.ua.messenger.data.MessageEntity

@Composable
internal fun LazyItemScope.MessageItem(
    index: Int,
    items: List<MessageEntity>,
    onInfo: () -> Unit,
    model: ChatViewModel,
    ctx: Context,
    settingsState: State<*>,
    scope: CoroutineScope,
    msgsState: State<List<MessageEntity>>,
    convState: State<ConversationEntity?>,
    playState: State<PlayState>,
    menuForState: MutableState<Long?>,
    replyState: MutableState<MessageEntity?>,
    confirmAllState: MutableState<MessageEntity?>,
    openingState: MutableState<Boolean>,
    openErrorState: MutableState<String?>,
    viewerState: MutableState<MediaItem?>,
) {
    val msgs by msgsState
    val conv by convState
    val play by playState
    var menuFor by menuForState
    var reply by replyState
    var confirmAll by confirmAllState
    val m = items[index]
    Column {
        // date chip whenever the day differs from the message at index + 1
        val older = msgs.getOrNull(index + 1)
        // A null neighbour, as at the last entry of msgs, also shows the chip, so that entry
        // always gets one.
        if (older == null || !sameDay(older.createdAt, m.createdAt)) {
            DateChip(dayLabel(m.createdAt))
        }
        // Only "call" and "system" become plain lines, with a null text shown as empty. Every
        // other kind, unknown ones included, falls through to a bubble.
        when (m.kind) {
            "call" -> CallLine(m.text ?: "")
            "system" -> SystemLine(m.text ?: "", onInfo)
            else -> {
                // A null conversation counts as not a group.
                val isGroup = (conv?.type == "group")
                // The menu is open only when menuFor holds this message's localId. The callback
                // objects capture the message and the state they change. The lambdas pass copy,
                // delete, open and attachment opening on to helpers, using the screen's context
                // and scope.
                Bubble(
                    m,
                    isGroup,
                    model,
                    play,
                    menuFor == m.localId,
                    MenuForCallback(m, menuForState),
                    ReplyCallback(m, replyState),
                    { copyMessage(ctx, m, settingsState) },
                    { model.delete(m) },
                    ConfirmDeleteAllCallback(m, confirmAllState),
                    { model.open(m) },
                    { target -> openAttachment(scope, model, ctx, openingState, openErrorState, viewerState, target) },
                )
            }
        }
    }
}
