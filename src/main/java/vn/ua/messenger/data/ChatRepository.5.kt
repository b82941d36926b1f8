package vn.ua.messenger.data

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow

class ChatRepository(
    private val store: SecureStore,
    private val json: Json,
    private val media: MediaRepository,
) {
    private val sendLock = Mutex()
    private val sendError = MutableStateFlow<String?>(null)

    /** Non-chat signal (receipts). Best-effort: returns false if it could not be sent. */
    private suspend fun sendControl(cid: String, p: Payload): Boolean = sendLock.withLock {
        try { deliver(cid, json.encodeToString(Payload.serializer(), p), "text", null); true }
        catch (ce: CancellationException) { throw ce }
        catch (e: Exception) { Log.w("Chat", "control failed: ${e.javaClass.simpleName}"); false }
    }

    /** Send delivered / read (upTo >= 2) receipts for a direct conversation. */
    suspend fun sendReceipts(cid: String, upTo: Int) {
        val conv = convDao.get(cid) ?: return
        if (conv.type != "direct") return
        // Turning read receipts off suppresses only "read"; "delivered" is still sent.
        if (upTo >= 2 && !store.settings.value.readReceipts) return
        val due = msgDao.needReceipt(cid, upTo)
        if (due.isEmpty()) return
        val type = if (upTo >= 2) "read" else "delivered"
        val p = Payload(t = "receipt", receiptType = type, ids = due.mapNotNull { it.cid })
        // Receipts are recorded only after a successful send, so a failed attempt leaves the
        // messages due and the next call retries them.
        if (sendControl(cid, p)) msgDao.setReceipt(due.map { it.localId }, upTo)
    }

    /**
     * Process one "pending" queue entry. Returns true once nothing more needs doing (sent, or
     * settled failed); false only for transient errors.
     *  - delivered ⇒ "sent"
     *  - AppException.isPermanent or code "no_keys" ⇒ "failed"
     *  - other AppExceptions ⇒ keep queued.
     *  - any other exception ⇒ "failed"
     *
     * The send mutex is held for the whole attempt, so sends and receipts never overlap.
     */
    suspend fun trySend(localId: Long): Boolean = sendLock.withLock {
        // A missing or already settled row counts as done, so the queue stops retrying it.
        val m = msgDao.get(localId) ?: return true
        if (m.status != "pending") return true
        // Cleared before each attempt so an error from an earlier message is not shown after this
        // one succeeds.
        sendError.value = null
        try {
            // A payload that fails to decode falls to the generic catch and settles the message as
            // failed.
            val ids = if (m.kind == "media") json.decodeFromString(Payload.serializer(), m.payloadJson).media?.map { it.id } else null
            val resp = deliver(m.conversationId, m.payloadJson, if (m.kind == "media") "media" else "text", ids)
            msgDao.setStatus(localId, "sent", resp.id); true
        } catch (e: AppException) {
            Log.w("Chat", "send failed: ${e.code} ${e.http}")
            if (e.isPermanent || e.code == "no_keys") { sendError.value = "${e.code}: ${e.message}"; msgDao.setStatus(localId, "failed", null); true }
            else false
        } catch (e: CancellationException) {
            throw e  // cooperative — must not be eaten
        } catch (e: Exception) {
            // Unexpected crash: settle as failed (surfaced to the user) instead of retrying.
            Log.w("Chat", "send crashed: ${e.javaClass.simpleName}")
            sendError.value = "${e.javaClass.simpleName}: ${e.message}"; msgDao.setStatus(localId, "failed", null); true
        }
    }

    private fun upsert(c: ConversationDto) {
        val membersJson = json.encodeToString(ListSerializer(UserDto.serializer()), c.members)
        // updateMeta is given only type, title and members, so the other values here apply only
        // when the row is first inserted.
        val row = ConversationEntity(c.id, c.type, c.title, membersJson, parseTime(c.createdAt), null, 0)
        // Insert-ignore first; an existing row only gets its metadata updated.
        if (convDao.insertIgnore(row) == -1L) convDao.updateMeta(c.id, c.type, c.title, membersJson)
    }
}
