package vn.ua.messenger.data

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.UUID
import vn.ua.messenger.R
import vn.ua.messenger.work.SyncWorker

/** Writes chat data to the local database and queues outgoing messages. */
class ChatRepository private constructor(private val ctx: Context) {
    private val db = AppDb.get(ctx)
    private val json = Json { ignoreUnknownKeys = true }
    private val store = SecureStore(ctx)
    private val media = MediaRepository(ctx)

    private fun foreground() =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun getConvDao() = db.conversations()

    private fun getMsgDao()  = db.messages()

    /**
     * Null or unparseable JSON yields an empty list rather than an exception.
     */
    private fun mediaItems(mediaJson: String?): List<MediaItem> {
        if (mediaJson != null) {
            val items = runCatching {
                json.decodeFromString(ListSerializer(MediaItem.serializer()), mediaJson)
            }.getOrNull()
            if (items != null) return items
        }
        return emptyList()
    }

    private fun otherOf(conversationId: String): UserDto? {
        val conv = getConvDao().get(conversationId) ?: return null
        if (conv.type != "direct") return null
        // Null for missing or non-direct conversations.
        return members(conv).firstOrNull { it.id != store.getUserId() }
    }

    /** Returns the local conversation, refreshing the list once if it isn't stored yet. */
    private suspend fun ensureConversation(id: String): ConversationEntity? =
        getConvDao().get(id) ?: try {
            refreshConversations()
            getConvDao().get(id)
        } catch (e: AppException) {
            null
        }

    /** Inserts a pending outgoing row and moves its conversation up with the given preview. */
    private fun insertOutgoing(
        convId: String, type: String, clientKey: String, text: String?, mediaJson: String?,
        envelope: Payload, preview: String, reply: ReplyRef?,
    ): Long {
        val now = System.currentTimeMillis()
        val rowId = getMsgDao().insert(MessageEntity(
            0L, null, convId,
            store.getUserId().orEmpty(), store.getDisplayName().orEmpty(),
            true, type, text, mediaJson,
            json.encodeToString(Payload.serializer(), envelope),
            "pending", now, clientKey,
            reply?.cid, reply?.name, reply?.text,
        ))
        getConvDao().bump(convId, preview, now, 0)
        return rowId
    }

    private suspend fun finishMedia(
        convId: String,
        prepared: Prepared,
        reply: ReplyRef?,
        onProgress: (Long) -> Unit,
    ) {
        // Upload runs before any row is inserted, so nothing pending is stored if it throws.
        val items = media.encryptAndUpload(prepared, onProgress)
        // A fresh key per send goes into both the envelope and the row so the two can be matched.
        val key = UUID.randomUUID().toString()
        val envelope = Payload(type = "media", clientMsgKey = key, mediaItems = items, reply = reply)
        // The preview comes from items[0], so at least one uploaded item is required.
        val rowId = insertOutgoing(
            convId,
            "media",
            key,
            null,
            json.encodeToString(ListSerializer(MediaItem.serializer()), items),
            envelope,
            previewLabel(items[0].kind),
            reply,
        )
        // A failed send leaves the row pending and schedules a retry.
        if (!trySend(rowId)) SyncWorker.retrySoon(ctx)
    }

    private fun previewLabel(kind: String) = when (kind) {
        "photo" -> ctx.getString(R.string.preview_photo)
        "video" -> ctx.getString(R.string.preview_video)
        "voice" -> ctx.getString(R.string.preview_voice)
        else -> ctx.getString(R.string.preview_file)
    }

    companion object {
        @Volatile private var instance: ChatRepository? = null
        /**
         * Double-checked locking: the volatile read skips the lock once set, and the application
         * context keeps the singleton from holding an Activity.
         */
        fun get(ctx: Context): ChatRepository =
            instance ?: synchronized(this) { instance ?: ChatRepository(ctx.applicationContext).also { instance = it } }
    }
}
