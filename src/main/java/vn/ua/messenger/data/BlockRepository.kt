/*
 * Keeps the blocked-user list in a StateFlow, restoring it from the store at start and writing
 * changes back as JSON.
 */
package vn.ua.messenger.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Danh sách người dùng đã BLOCK (cache cục bộ + sync backend).
 */
class BlockRepository(
    private val api: UaApi,
    private val store: SecureStore,
    private val json: Json,
) {
    val blocked = MutableStateFlow(
        store.blockedJson?.let {
            // Unreadable or corrupt stored JSON falls back to an empty list.
            runCatching { json.decodeFromString(ListSerializer(UserDto.serializer()), it) }
                .getOrNull()
        } ?: emptyList(),
    )

    /**
     * Updates flow and store together so the cache matches what observers see.
     */
    private fun set(list: List<UserDto>) {
        blocked.value = list
        store.blockedJson = json.encodeToString(ListSerializer(UserDto.serializer()), list)
    }

    suspend fun refresh() {
        val resp = apiCall { api.blocks() }
        set(resp.blocked)
    }

    suspend fun block(username: String) {
        // Drops any entry with the same id before appending, so reblocking never duplicates.
        val user = apiCall { api.block(BlockReq(username)) }.user
        set(blocked.value.filterNot { it.id == user.id } + user)
    }

    /**
     * Removes locally only once apiCall returns.
     */
    suspend fun unblock(id: String) {
        apiCall { api.unblock(id) }
        set(blocked.value.filterNot { it.id == id })
    }

    fun isBlocked(userId: String): Boolean = blocked.value.any { it.id == userId }

    fun clear() {
        blocked.value = emptyList()
        store.blockedJson = null
    }
}
