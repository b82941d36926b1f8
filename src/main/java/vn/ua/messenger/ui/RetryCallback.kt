/*
 * Invoking it passes only the message's localId, not the entity, to vm.retry.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.MessageEntity

internal class RetryCallback(
    private val vm: ChatViewModel,
    private val message: MessageEntity,
) : () -> Unit {
    override fun invoke() {
        vm.retry(message.localId)
    }
}
