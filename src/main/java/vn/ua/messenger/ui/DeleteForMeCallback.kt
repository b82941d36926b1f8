/*
 * Invoking it hands the captured message to vm.deleteForMe on each call.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.MessageEntity

internal class DeleteForMeCallback(
    private val vm: ChatViewModel,
    private val message: MessageEntity,
) : () -> Unit {
    override fun invoke() {
        vm.deleteForMe(message)
    }
}
