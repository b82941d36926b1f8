/*
 * Backs a new-chat screen. search waits for a pause in typing, queries users through the
 * repository and publishes the matches to results, leaving out the signed-in user. direct and
 * group create chats and pass the String the repository returns to a callback. Any failure ends up
 * in error, and busy is true while a create call runs. The job field holds the only pending
 * search, so each new query replaces the one before it.
 */
package vn.ua.messenger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.UserDto

class NewChatViewModel(private val chat: ChatRepository, private val store: SecureStore) : ViewModel() {
    val results = MutableStateFlow<List<UserDto>>(emptyList())

    val error = MutableStateFlow<String?>(null)
    val busy = MutableStateFlow(false)

    private var job: Job? = null

    fun search(q: String) {
        job?.cancel()
        // Queries shorter than three characters after trimming clear the list without a request; "
        // ab " trims to "ab", length 2, so results becomes empty.
        if (q.trim().length < 3) {
            results.value = emptyList(); return
        }
        job = viewModelScope.launch {
            // Debounce typing before querying
            delay(300)
            try {
                results.value = chat.searchUsers(q.trim()).filter { it.id != store.userId }; error.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errText(e)
            }
        }
    }

    fun direct(username: String, onDone: (String) -> Unit) = viewModelScope.launch {
        busy.value = true
        try {
            onDone(chat.createDirect(username))
        } catch (e: Exception) {
            error.value = errText(e)
        }
        // Reached after success or failure alike, because the catch does not return early.
        busy.value = false
    }

    /** Opens the direct chat with [user]. */
    fun open(user: UserDto, onDone: (String) -> Unit) = direct(user.username, onDone)

    /** Creates the group with the picked [users]. */
    @JvmName("groupOfUsers")
    fun group(title: String, users: List<UserDto>, onDone: (String) -> Unit) = group(title, users.map { it.username }, onDone)

    fun group(title: String, usernames: List<String>, onDone: (String) -> Unit) = viewModelScope.launch {
        busy.value = true
        try {
            onDone(chat.createGroup(title, usernames))
        } catch (e: Exception) {
            error.value = errText(e)
        }
        busy.value = false
    }
}
