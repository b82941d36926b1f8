/*
 * Maps the flag onto menuFor: true stores this message's localId, and false stores null, whichever
 * message set it.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.MutableState
import vn.ua.messenger.data.MessageEntity

internal class MenuForCallback(
    private val message: MessageEntity,
    private val menuFor: MutableState<Long?>,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        ChatScreenKt.setMenuFor(menuFor, if (expanded) message.localId else null)
    }
}
