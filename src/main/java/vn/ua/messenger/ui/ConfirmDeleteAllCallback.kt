/*
 * Invoking it passes the captured message and confirmAll to ChatScreenKt.setConfirmAll, the same
 * pair on every call.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.MutableState
import vn.ua.messenger.data.MessageEntity

internal class ConfirmDeleteAllCallback(
    private val message: MessageEntity,
    private val confirmAll: MutableState<MessageEntity?>,
) : () -> Unit {
    override fun invoke() {
        ChatScreenKt.setConfirmAll(confirmAll, message)
    }
}
