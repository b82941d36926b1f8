package vn.ua.messenger.data

import H5.C_2
import H5.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y0.c_2

// Conversation and message operations: adding members, creating chats, call info,
// deleting messages, reading drafts, leaving a conversation and observing conversation state.
// Members used here and declared in other parts of the class:
//   fun getConvDao(): ConversationDao
//   private fun getMsgDao(): MessageDao
//   private fun removeFiles(entity: MessageEntity)
//   private suspend fun sendControl(conversationId: String, payload: Payload): Boolean
//   private fun upsert(dto: ConversationDto)
//   fun titleOf(entity: ConversationEntity): String
class ChatRepository(
    val sendError: C_2<String?>,
) {
    /**
     * Volatile so a write on one thread is seen by readers on other threads.
     */
    @Volatile
    var activeConversation: String? = null

    val conversations: h_2<List<ConversationEntity>>
        get() = getConvDao().observeAll()

    fun conversation(id: String): h_2<ConversationEntity?> = getConvDao().observe(id)

    /**
     * Gives an empty string both for a missing conversation and for one with no draft.
     */
    suspend fun draftOf(id: String): String =
        withContext(Dispatchers.IO) { getConvDao().get(id)?.draft ?: "" }

    /** Дані для UI дзвінка: назва + тип розмови. */
    suspend fun callInfo(id: String): Pair<String, String>? =
        withContext(Dispatchers.IO) {
            // Null when the conversation is not stored locally.
            getConvDao().get(id)?.let { Pair(titleOf(it), it.type) }
        }

    suspend fun createDirect(username: String): String =
        withContext(Dispatchers.IO) {
            val c = apiCall { createDirectRequest(username) }.conversation
            upsert(c)
            c.id
        }

    suspend fun createGroup(
        title: String,
        usernames: List<String>,
    ): String =
        withContext(Dispatchers.IO) {
            val c = apiCall { createGroupRequest(title, usernames) }.conversation
            upsert(
                c,
            )
            c.id
        }

    suspend fun addMembers(
        id: String,
        usernames: List<String>,
    ) {
        withContext(Dispatchers.IO) { upsert(apiCall { addMembersRequest(id, usernames) }.conversation) }
    }

    suspend fun leave(id: String) {
        withContext(Dispatchers.IO) {
            // The server call goes first. If it throws, the local conversation and its messages
            // are kept.
            apiCall { leaveRequest(id) }
            getConvDao().delete(
                id,
            )
            getMsgDao().deleteForConversation(id)
        }
    }

    /** Видалити ЛИШЕ у себе. */
    suspend fun deleteForMe(localId: Long) {
        withContext(Dispatchers.IO) {
            // An unknown localId does nothing.
            val m = getMsgDao().get(localId) ?: return@withContext
            removeFiles(m)
            getMsgDao().delete(
                localId,
            )
        }
    }

    /** Видалити в усіх: для власних надісланих повідомлень сервер отримує керуюче "delete". */
    suspend fun deleteForEveryone(localId: Long) {
        withContext(Dispatchers.IO) {
            val m = getMsgDao().get(localId) ?: return@withContext
            val cid = m.cid
            // Messages with no server cid, or not sent by us, are only tombstoned locally, and the
            // server is not told.
            if (cid == null || !m.outgoing) {
                removeFiles(m)
                getMsgDao().tombstone(localId)
                return@withContext
            }
            val sent = sendControl(m.conversationId, Payload("delete", ids = c_2.S(cid)))
            // If the send fails, nothing is removed: the message row and its files stay as they
            // were.
            if (!sent) {
                throw AppException(
                    "network",
                    "Не вдалося видалити в усіх. Спробуйте пізніше.",
                )
            }
            // Files and the row are cleared only after the control message was sent.
            removeFiles(m)
            getMsgDao().tombstone(localId)
        }
    }
}
