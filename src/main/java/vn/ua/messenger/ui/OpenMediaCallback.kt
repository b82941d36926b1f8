package vn.ua.messenger.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import android.content.Context
import vn.ua.messenger.data.MediaItem

internal class OpenMediaCallback(
    private val scope: CoroutineScope,
    private val vm: ChatViewModel,
    private val context: Context,
    private val opening: MutableState<Boolean>,
    private val openError: MutableState<String?>,
    private val viewer: MutableState<MediaItem?>,
) : (MediaItem) -> Unit {
    /**
     * Forwards the tapped item, along with scope and the opening, openError and viewer states, to
     * openMedia.
     */
    override fun invoke(item: MediaItem) {
        ChatScreenKt.openMedia(scope, vm, context, opening, openError, viewer, item)
    }
}
