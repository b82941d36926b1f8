/*
 * On invoke, copies the message text through ClipboardGuard, using "" when text is null, with
 * clipboardClear read from settings at call time.
 */
package vn.ua.messenger.ui

import android.content.Context
import vn.ua.messenger.data.MessageEntity
import vn.ua.messenger.security.ClipboardGuard
import androidx.compose.runtime.State

internal class CopyMessageCallback(
    private val context: Context,
    private val message: MessageEntity,
    private val settings: State<*>,
) : () -> Unit {
    override fun invoke() {
        ClipboardGuard.copy(context, message.text ?: "",
            ChatScreenKt.settingsOf(settings).clipboardClear)
    }
}
