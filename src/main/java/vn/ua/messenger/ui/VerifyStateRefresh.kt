/*
 * Calls refreshVerify on the chat view model each time it is invoked and ignores the scope it is
 * given.
 */
package vn.ua.messenger.ui

import kotlinx.coroutines.CoroutineScope

/** Refreshes the verification state once. */
internal class VerifyStateRefresh(
    private val vm: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshVerify()
    }
}
