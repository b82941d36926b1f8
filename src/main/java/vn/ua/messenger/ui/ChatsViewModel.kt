/*
 * Exposes chat-list state to the UI as StateFlows built from the repository, secure store, network
 * monitor and Tor status, and passes user actions back to them. Conversations are mapped once into
 * rows in a private flow, which feeds both the archive-filtered list and the archived count.
 * Derived flows keep collecting for five seconds after the last subscriber leaves, so short UI
 * gaps such as rotation don't restart them. Actions run as coroutines in viewModelScope and are
 * cancelled when the model is cleared.
 */
package vn.ua.messenger.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import vn.ua.messenger.data.AppLock
import vn.ua.messenger.data.AppSettings
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.ConnState
import vn.ua.messenger.data.ConnectionMonitor
import vn.ua.messenger.data.NewDevice
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.tor.TorManager

class ChatsViewModel(
    val chat: ChatRepository,
    private val store: SecureStore,
    monitor: ConnectionMonitor,
    torManager: TorManager,
    private val appLock: AppLock,
) : ViewModel() {

    val settings: StateFlow<AppSettings> = store.settings
    val newDevices: StateFlow<List<NewDevice>> = store.newDevices

    // Connection as the user perceives it: when Tor is enabled but not ready we are
    // still “connecting”, whatever the network monitor reports.
    val connection: StateFlow<ConnState> =
        combine(monitor.state, torManager.status) { conn, tor ->
            if (tor.enabled && !tor.isReady) ConnState.CONNECTING else conn
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ConnState.CONNECTING)

    /**
     * Dark stores theme 2 and light stores 1; any other theme value is replaced.
     */
    fun setDark(value: Boolean) = store.updateSettings { it.copy(theme = if (value) 2 else 1) }

    // Every conversation, archived or not, mapped to list rows.
    private val all: StateFlow<List<ChatRow>> =
        chat.conversations.map { list ->
            list.map {
                // A null last message becomes an empty string, and the group flag is set only when
                // the type is exactly "group".
                ChatRow(
                    it.id, chat.titleOf(it), it.lastText ?: "", it.updatedAt,
                    it.unread, it.type == "group",
                    it.pinned, it.muted, it.archived, it.draft,
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val showArchive = MutableStateFlow(false)
    /**
     * Shows only archived rows while showArchive is true and only unarchived rows otherwise, never
     * both together.
     */
    val rows: StateFlow<List<ChatRow>> =
        combine(all, showArchive) { list, archiving ->
            list.filter { it.archived == archiving }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Counted over every row, so the count stays correct while the main list is shown.
     */
    val archivedCount: StateFlow<Int> =
        all.map { list -> list.count { it.archived } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    fun pin(id: String, on: Boolean) = viewModelScope.launch { chat.setPinned(id, on) }
    fun mute(id: String, on: Boolean) = viewModelScope.launch { chat.setMuted(id, on) }
    fun archive(id: String, on: Boolean) = viewModelScope.launch { chat.setArchived(id, on) }

    val refreshing = MutableStateFlow(false)
    /**
     * syncInbox runs only if refreshConversations succeeds; after an Exception from either,
     * refreshing is still reset.
     */
    fun refresh() = viewModelScope.launch {
        refreshing.value = true
        try {
            chat.refreshConversations(); chat.syncInbox()
        } catch (e: Exception) {
            // Logs only the exception class name, not its message.
            Log.w("Chats", "refresh failed: ${e.javaClass.simpleName}")
        }
        refreshing.value = false
    }

    fun dismissNewDevices() = store.dismissNewDevices()
    fun lockNow() = appLock.lockNow()
}
