package vn.ua.messenger.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Refreshes the call status every six seconds until cancelled. */
internal class CallStatusRefresh(
    private val vm: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This loop never exits by itself. It ends only when the coroutine is cancelled, which
        // delay observes.
        while (true) {
            // The first refresh runs immediately; later ones follow every 6000 ms.
            vm.refreshCallStatus()
            delay(6000L)
        }
    }
}
