package vn.ua.messenger.data

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import vn.ua.messenger.R
import vn.ua.messenger.work.SyncWorker

class ChatRepository private constructor(internal val ctx: Context) {

    /**
     * Volatile makes a new value visible to other threads without locking.
     */
    @Volatile
    private var activeConversation: String? = null

    internal val api = UaApi(ctx)
    private val store = SecureStore(ctx)
    private val media = MediaRepository(ctx)

    // ============== Search users ==============

    /** Поиск пользователей. */
    suspend fun searchUsers(q: String): List<UserDto> {
        val res = apiCall { api.searchUsers(q) }
        return res.users
    }

    // ============== Calls ==============

    /** Отправляет системное сообщение-лог звонка. */
    suspend fun sendCallSignal(convId: String, action: String, video: Boolean) {
        withContext(Dispatchers.IO) {
            // Every action other than "invite" is logged as call ended.
            val text = when (action) {
                "invite" -> ctx.getString(if (video) R.string.call_video_out else R.string.call_audio_out)
                else -> ctx.getString(R.string.call_ended)
            }
            val payload = Payload(
                kind = "call",
                callAction = action, callIsVideo = video,
            )
            val localId = insertOutgoing(convId, "call", null, text, null, payload, text, null)
            // The message is stored before sending, so a failed send leaves it queued and the
            // worker retries it later.
            if (!trySend(localId)) SyncWorker.retrySoon(ctx)
        }
    }

    // ============== Send messages ==============

    /** Отправляет текстовое сообщение + опциональный reply ref. */
    suspend fun sendText(convId: String, text: String, reply: ReplyRef?) {
        withContext(Dispatchers.IO) {
            // replyTo is only set when there is a reply to reference.
            val payload = if (reply != null) Payload(kind = "text", text = text, replyTo = reply)
            else Payload(kind = "text", text = text)
            val localId = insertOutgoing(convId, "text", null, text, null, payload, text, reply)
            if (!trySend(localId)) SyncWorker.retrySoon(ctx)
        }
    }

    /** Отправляет выбранные медиафайлы в диалог. */
    suspend fun sendMedia(convId: String, uris: List<Uri>, reply: ReplyRef?, onProgress: (Long) -> Unit) {
        withContext(Dispatchers.IO) {
            val p = media.prepare(uris)
            finishMedia(convId, p, reply, onProgress)
        }
    }

    /** Голосовое сообщение из записанного файла длительностью [durMs]. */
    suspend fun sendVoice(convId: String, file: File, durMs: Long, reply: ReplyRef?, onProgress: (Long) -> Unit) {
        withContext(Dispatchers.IO) {
            val p = media.prepareVoice(file, durMs)
            finishMedia(convId, p, reply, onProgress)
        }
    }

    /** Отправляет ожидающие сообщения по очереди; останавливается на первой неудаче. */
    suspend fun sendPending() {
        withContext(Dispatchers.IO) {
            // Без токена отправлять нечем.
            if (store.getToken() == null) return@withContext
            for (entity in msgDao.pending()) {
                // Stopping at the first failure keeps later messages from being sent ahead of an
                // earlier one that is still pending.
                if (!trySend(entity.localId)) break
            }
        }
    }

    // ============== Conversation state ==============

    fun setActiveConversation(activeConversation: String?) {
        this.activeConversation = activeConversation
    }

    suspend fun setArchived(id: String, v: Boolean) {
        withContext(Dispatchers.IO) {
            convDao.setArchived(id, v)
        }
    }

    suspend fun setMuted(id: String, v: Boolean) {
        withContext(Dispatchers.IO) {
            convDao.setMuted(id, v)
        }
    }

    companion object {
        private var INSTANCE: ChatRepository? = null
        fun get(ctx: Context): ChatRepository {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance. The application context is kept so the singleton never holds
            // an Activity.
            return INSTANCE ?: synchronized(ChatRepository::class.java) {
                INSTANCE ?: ChatRepository(ctx.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
