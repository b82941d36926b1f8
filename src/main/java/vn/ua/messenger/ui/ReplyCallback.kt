/*
 * Invoking it passes the captured message and replyState to ChatScreenKt.setReply, the same pair
 * on every call.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.MutableState
import vn.ua.messenger.data.MessageEntity

internal class ReplyCallback(
    private val message: MessageEntity,
    private val replyState: MutableState<MessageEntity?>,
) : () -> Unit {
    override fun invoke() {
        ChatScreenKt.setReply(replyState, message)
    }
}
