/*
 * Exposes the repository's blocked list and reports failures in error as errText of the exception.
 * One refresh runs when the model is created, and unblock calls the repository with the user's id.
 */
package vn.ua.messenger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.UserDto

/** Blocked users: the cached list, refreshed from the server on open, and unblocking. */
class BlockedViewModel(private val blocks: BlockRepository) : ViewModel() {
    val blocked = blocks.blocked
    val error = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            try {
                blocks.refresh()
            } catch (e: Exception) {
                error.value = errText(e)
            }
        }
    }

    fun unblock(u: UserDto) {
        viewModelScope.launch {
            // Cleared first so a message from an earlier failure does not stay on screen.
            error.value = null
            try {
                blocks.unblock(u.id)
            } catch (e: Exception) {
                error.value = errText(e)
            }
        }
    }
}
