package vn.ua.messenger.data

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager

class ChatRepository(
    private val ctx: Context,
    private val api: ApiService,
    private val crypto: CryptoManager,
    private val store: SecureStore,
    private val json: Json,
) {
    fun messages(id: String): Flow<List<MessageEntity>> =
        msgDao.observe(id)

    fun members(e: ConversationEntity): List<UserDto> = runCatching {
        // Malformed member JSON yields an empty list instead of throwing.
        json.decodeFromString(ListSerializer(UserDto.serializer()), e.membersJson)
    }.getOrDefault(emptyList())

    suspend fun markRead(id: String) = withContext(Dispatchers.IO) {
        // In the background nothing is cleared locally or reported to the server.
        if (!foreground()) return@withContext
        convDao.clearUnread(id)
        // A server failure is ignored; the local unread count stays cleared.
        safely { api.markRead(id, MessageCountBody(0)) }
    }

    suspend fun refreshConversations() = withContext(Dispatchers.IO) {
        val resp = apiCall { api.conversations() }
        resp.conversations.forEach { upsert(it) }
        val active = resp.conversations.map { it.id }.toSet()
        // Local conversations absent from the server list are dropped with their messages, so an
        // empty list clears every local conversation.
        convDao.allIds().filterNot { it in active }.forEach { stale ->
            convDao.delete(stale); msgDao.deleteForConversation(stale)
        }
    }

    /** Builds the reply preview fields for the message being replied to. */
    fun replyRefFor(m: MessageEntity): ReplyRef? {
        val rcid = m.cid ?: return null
        if (m.deleted) return null
        val raw = if (m.kind == "media") {
            val first = mediaItems(m.mediaJson).firstOrNull()
            previewLabel(first?.kind ?: "file")
        } else m.text ?: ""
        val name = m.senderName.ifBlank { ctx.getString(R.string.you) }
        // Preview text is capped at 160 characters.
        return ReplyRef(rcid, name, raw.take(160))
    }

    suspend fun markVerifiedManually(convId: String): Unit = withContext(Dispatchers.IO) {
        val other = otherOf(convId) ?: return@withContext
        // Verification covers every device currently known for the other member.
        crypto.markVerified(other.id, crypto.knownDevices(other.id))
    }

    // Yields null when the conversation has no other member.
    suspend fun resetVerified(convId: String): Unit? = withContext(Dispatchers.IO) {
        val other = otherOf(convId) ?: return@withContext null
        crypto.resetVerified(other.id)
    }

    // Payload format: "uamv1|<own user id>|<own identity key, URL-safe Base64 without padding>".
    suspend fun myVerifyPayload(): String {
        val userId = store.userId ?: ""
        val identity = crypto.ownIdentity()
        return "uamv1|" + userId + "|" +
            Base64.encodeToString(identity, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** Removes the local copy of a conversation and its messages. */
    suspend fun removeLocal(id: String): Unit = withContext(Dispatchers.IO) {
        convDao.delete(id)
        msgDao.deleteForConversation(id)
    }

    /**
     * User-chosen auto-delete window. Purges local messages (and their media files) older than
     * the configured age. Returns how many were removed. Off → no-op. Local-only, signed-in only.
     */
    suspend fun purgeExpired(): Int = withContext(Dispatchers.IO) {
        val days = store.settings.value.autoDeleteDays
        if (days <= 0 || store.token == null) return@withContext 0
        // days * 24L makes the arithmetic Long, so large day counts cannot overflow Int; 7 days
        // gives a cutoff 604,800,000 ms ago.
        val cutoff = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L
        val expired = msgDao.olderThan(cutoff)
        if (expired.isEmpty()) return@withContext 0
        // Files are removed before the rows, so a failure here leaves the rows still referring to
        // them.
        expired.forEach { removeFiles(it) }
        // At most 500 ids are passed per delete call.
        expired.map { it.localId }.chunked(500).forEach { msgDao.deleteMany(it) }
        // Reset the "last message" preview of every conversation that lost messages.
        expired.map { it.conversationId }.distinct().forEach { cid ->
            val conv = convDao.get(cid) ?: return@forEach
            convDao.bump(cid, null, conv.updatedAt, 0)
        }
        expired.size
    }

}
