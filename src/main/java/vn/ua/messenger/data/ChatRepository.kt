/*
 * Keeps a local database of conversations and messages in step with the server, encrypting every
 * outgoing message separately for each recipient device and decrypting incoming envelopes on the
 * client. Outgoing content is first stored as a "pending" row by insertOutgoing, then trySend runs
 * deliver under sendLock and settles the row as "sent" or "failed", or leaves it queued for
 * SyncWorker. Incoming data flows from syncInbox, page by page, through processEnvelope, which
 * turns each payload into messages, call cards, deletions or receipt marks and reports whether the
 * envelope may be acknowledged. Known-device sets and identity-change flags in CryptoManager are
 * shared by both directions and drive the in-thread key-change warnings. The remaining methods
 * cover conversation management, local purging, search and safety-number verification for direct
 * chats.
 */
package vn.ua.messenger.data

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.data.ChatRepositoryKt.parseTime
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.tor.TorManager
import vn.ua.messenger.work.SyncWorker

/** Outgoing send failure. */
data class SendError(val id: String, val reason: String)

/**
 * Репозиторій чатів: мережа + наскрізне шифрування на клієнті;
 * сервер отримує лише зашифровані конверти.
 */
/** Writes chat data to the local database and queues outgoing messages. */
/**
 * Repository for conversations and messages with E2E encryption.
 *
 * RU: Репозиторий бесед и сообщений со сквозным шифрованием.
 * EN: Repository for conversations and messages with E2E encryption.
 */
class ChatRepository(
    internal val ctx: Context,
    internal val api: UaApi,
    private val db: AppDb,
    private val crypto: CryptoManager,
    private val store: SecureStore,
    private val json: Json,
    private val media: MediaRepository,
    private val notifier: Notifier,
    private val calls: CallSignals,
    private val blocks: BlockRepository,
    private val history: CallHistory,
    private val tor: TorManager,
) {

    /**
     * Serialises every encrypted send: trySend and sendControl both hold it for the whole deliver
     * call, so a queued message and a receipt or delete signal never run deliver at the same time.
     */
    private val sendLock = Mutex()

    /**
     * Fire-and-forget scope for draft saves; SupervisorJob keeps one failed launch from cancelling
     * the others.
     */
    private val bg = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Inserts a system message saying a member's keys changed and bumps the conversation. */
    private fun addKeyWarning(convId: String, member: String) {
        // The member name is formatted into the localised key-change text, which is also used as
        // the conversation preview.
        val text = ctx.getString(R.string.key_changed, member)
        val now = System.currentTimeMillis()
        // Stored with no server id, empty sender fields and status "sent", so the row is never
        // queued for sending and shows as a local notice.
        getMsgDao().insert(
            MessageEntity(
                serverId = null,
                conversationId = convId,
                senderId = "",
                senderName = "",
                outgoing = false,
                kind = "system",
                text = text,
                mediaJson = null,
                payloadJson = "",
                status = "sent",
                createdAt = now,
            )
        )
        // The last argument adds no unread count, so a warning moves the chat up without counting
        // as a new message.
        getConvDao().bump(convId, text, now, 0)
    }

    /** Persist a call event row into the conversation thread. */
    private fun callRow(remoteId: String, convId: String, senderId: String, senderName: String, outgoing: Boolean, body: String, sentAt: Long): Long =
        getMsgDao().insert(
            MessageEntity(
                serverId = remoteId,
                conversationId = convId,
                senderId = senderId,
                senderName = senderName,
                outgoing = outgoing,
                kind = "call",
                text = body,
                mediaJson = null,
                payloadJson = "",
                status = "sent",
                createdAt = sentAt,
            )
        )

    /**
     * Compares each peer's current devices with the ones already known, warns
     * in the thread when a known peer shows up with a new device and stores
     * the current device set.
     */
    private suspend fun checkNewDevices(conv: ConversationEntity, devices: List<ConvDeviceDto>) {
        // Members are decoded from the stored conversation, so names come from the last sync, not
        // from the device list.
        val memberList = members(conv)
        // Own devices are skipped; the rest are grouped per peer so each user's set is compared as
        // a whole.
        devices.filter { it.userId != store.userId }.groupBy { it.userId }.forEach { (peer, devs) ->
            val seen = devs.map { it.deviceId }.toSet()
            // An empty known set means no devices were recorded for this peer yet, so first
            // contact is stored silently.
            val known = crypto.knownDevices(peer)
            // a member we already sessioned with reappearing under a new id = reinstall
            if (known.isNotEmpty() && seen.subtract(known).isNotEmpty()) {
                // Example: known {A}, seen {A, B} gives a warning and stores {A, B}; known {A, B},
                // seen {A} gives no warning but still stores {A}.
                addKeyWarning(conv.id, memberList.firstOrNull { it.id == peer }?.displayName ?: "?")
            }
            // Writes only when the set differs, so a peer whose devices are unchanged costs no
            // store write.
            if (seen != known) crypto.setKnownDevices(peer, seen)
        }
    }

    /**
     * Getters call into the database each time; nothing is cached here.
     */
    internal val convDao get() = db.conversations()
    internal val msgDao get() = db.messages()

    /**
     * An empty string stands in for a missing user id, so comparisons against it simply never
     * match.
     */
    internal val selfId: String get() = store.userId.orEmpty()

    fun deviceId(): String = store.deviceId.orEmpty()

    fun myDevices(flow: Flow<List<MessageEntity>>): Flow<List<MessageEntity>> = flow

    /**
     * Every failure, network or parsing, becomes null, so callers cannot tell "not signed in" from
     * "offline".
     */
    suspend fun profile(): MeResp? = runCatching { apiCall { api.me() } }.getOrNull()

    // ---------- надсилання (end-to-end зашифроване) ----------

    /**
     * Ядро: шифрує повідомлення окремо для кожного пристрою чату, крім
     * власного, і надсилає всі конверти одним запитом.
     */
    private suspend fun deliver(
        convId: String, text: String, kind: String, attachmentIds: List<String>?
    ): SendMessageResp {
        // The conversation must already be stored locally because member names and usernames come
        // from its saved member list.
        val conv = convDao.get(convId) ?: throw AppException("no_conversation", "Чат не знайдено.", 404)
        val myId = store.deviceId
        // The device list is fetched per send, so a newly added device of any member gets an
        // envelope on the next message.
        val devices = apiCall { api.convDevices(convId) }.devices
        checkNewDevices(conv, devices)

        // Only this exact device is excluded; the sender's other devices still receive a copy.
        val others = devices.filter { it.deviceId != myId }
        // A 422 AppException is not marked permanent by any code here, so how trySend settles it
        // depends on isPermanent.
        if (others.isEmpty()) throw AppException("no_recipients", "Немає пристроїв-одержувачів.", 422)

        val users = members(conv)
        // Ключі завантажуємо лише для користувачів, з пристроями яких ще немає сесії.
        val bundles = HashMap<String, BundleDto>()
        // Key bundles are fetched only for users who have at least one device without a session,
        // and only once per user even if several devices need them.
        val needKeys = others
            .filterNot { crypto.hasSession(it.deviceId) }
            .map { it.userId }
            .distinct()
        for (userId in needKeys) {
            // Members missing from the local list or lacking a username are skipped, so their
            // devices go to encrypt with a null bundle.
            val user = users.firstOrNull { it.id == userId } ?: continue
            val username = user.username ?: continue
            // A bundle map keyed by device id lets each envelope pick its own bundle below;
            // devices not returned get null.
            apiCall { api.keys(username) }.devices.forEach { bundles[it.deviceId] = it }
        }

        val plain = text.toByteArray(Charsets.UTF_8)
        val errors = ArrayList<String>()
        // Encryption runs per device; a device that fails is dropped and the rest are still sent.
        val envelopes = others.mapNotNull { r ->
            runCatching {
                // The result is destructured as (header, cipher) and placed into the request as
                // cipher first, then header.
                crypto.encrypt(r.deviceId, bundles[r.deviceId], plain)
            }.onFailure { // у журнал свідомо без тексту — лише тип винятку
                // Only the exception class and message are kept, to build the error text if every
                // device fails.
                errors.add("${it.javaClass.simpleName}: ${it.message}")
                Log.w("Chat", "encrypt failed: ${it.javaClass.simpleName}")
            }.getOrNull()?.let { (header, cipher) ->
                EnvelopeReq(r.deviceId, cipher, header)
            }
        }
        // Thrown only when no device could be encrypted; the first collected error, or a "no keys"
        // text, becomes the message.
        if (envelopes.isEmpty()) throw AppException("encrypt", "Не вдалося зашифрувати: ${errors.firstOrNull() ?: "немає ключів"}", 422)

        // Виявлення зміни ключа — поставити попередження в чат.
        others.forEach { r ->
            if (crypto.takeIdentityChanged(r.deviceId)) {
                // Checked after encryption because encrypting may have started a session with a
                // new identity key; each flagged device produces one warning row.
                addKeyWarning(convId, users.find { it.id == r.userId }?.displayName ?: "?")
            }
        }
        // All envelopes go out in one request together with the kind and any attachment ids.
        return apiCall { api.send(convId, SendMessageReq(kind, envelopes, attachmentIds)) }
    }

    /**
     * True while any activity of the process is at least started; used to decide notifications and
     * read marking.
     */
    internal fun foreground() =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun getConvDao() = db.conversations()

    private fun getMsgDao()  = db.messages()

    /**
     * Null or malformed JSON both yield an empty list, so callers need no error handling.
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

    /**
     * Returns null for groups and for direct chats where no other member is listed.
     */
    private fun otherOf(conversationId: String): UserDto? {
        val conv = getConvDao().get(conversationId) ?: return null
        if (conv.type != "direct") return null
        return members(conv).firstOrNull { it.id != store.userId }
    }

    /** Returns the local conversation, refreshing the list once if it isn't stored yet. */
    private suspend fun ensureConversation(id: String): ConversationEntity? =
        getConvDao().get(id) ?: try {
            // One refresh is tried for a conversation the server knows but this device has not
            // stored yet.
            refreshConversations()
            getConvDao().get(id)
        } catch (e: AppException) {
            // Only AppException is swallowed here; other exceptions from the refresh reach the
            // caller.
            null
        }

    /** Inserts a pending outgoing row and moves its conversation up with the given preview. */
    internal fun insertOutgoing(
        convId: String, type: String, clientKey: String?, text: String?, mediaJson: String?,
        envelope: Payload, preview: String, reply: ReplyRef?,
    ): Long {
        // Local time is used for the pending row; the server id is filled in only when the send
        // succeeds.
        val now = System.currentTimeMillis()
        // Positional arguments: local id 0 lets the database assign one, server id is null and
        // status starts as "pending"; the payload is stored serialised so trySend can resend it
        // unchanged.
        val rowId = getMsgDao().insert(MessageEntity(
            0L, null, convId,
            store.userId.orEmpty(), store.displayName.orEmpty(),
            true, type, text, mediaJson,
            json.encodeToString(Payload.serializer(), envelope),
            "pending", now, clientKey,
            reply?.cid, reply?.name, reply?.text,
        ))
        // The chat list shows the preview immediately, before the network send is attempted.
        getConvDao().bump(convId, preview, now, 0)
        return rowId
    }

    private suspend fun finishMedia(
        convId: String,
        prepared: Prepared,
        reply: ReplyRef?,
        onProgress: (Float) -> Unit,
    ) {
        // Media is encrypted and uploaded before any row exists, so a failed upload leaves no
        // pending message behind.
        val items = media.encryptAndUpload(prepared, onProgress)
        // A random client id lets the recipient match later deletes, replies and receipts to this
        // message.
        val key = UUID.randomUUID().toString()
        val envelope = Payload(t = "media", cid = key, media = items, reply = reply)
        // The media list is saved twice: as mediaJson for display and inside the payload for
        // sending.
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
        // A transient failure hands the row to the background worker instead of failing the call.
        if (!trySend(rowId)) SyncWorker.retrySoon(ctx)
    }

    /**
     * Maps a media kind to its preview text; any unknown kind is shown as a file.
     */
    private fun previewLabel(kind: String) = when (kind) {
        "photo" -> ctx.getString(R.string.preview_photo)
        "video" -> ctx.getString(R.string.preview_video)
        "voice" -> ctx.getString(R.string.preview_voice)
        else -> ctx.getString(R.string.preview_file)
    }

    /**
     * Returns true when the envelope may be acknowledged and dropped from the server inbox, false
     * to leave it for a later sync; deliveredFrom collects direct chats that need a delivered
     * receipt.
     */
    private suspend fun processEnvelope(dto: InboxEnvelopeDto, deliveredFrom: MutableSet<String>): Boolean {
        val m = dto.message
        // Envelopes with no sender device cannot be decrypted and are acknowledged at once.
        val senderDeviceId = m.senderDeviceId ?: return true

        val plain: ByteArray = try {
            crypto.decrypt(senderDeviceId, dto.type, dto.ciphertext)
        } catch (e: Exception) {
            // Only the exception class is logged, never content.
            Log.w("Chat", "decrypt failed: ${e.javaClass.simpleName}")
            // AppException/IO nicht bestätigen (false), alle anderen Fehler verwerfen (true).
            return e !is AppException && e !is IOException
        }
        // An undecodable payload is acknowledged so it does not come back on every sync.
        val p = runCatching {
            json.decodeFromString<Payload>(plain.toString(Charsets.UTF_8))
        }.getOrNull() ?: return true

        // Messages from blocked users are acknowledged and dropped; own messages are never
        // filtered.
        if (m.senderId != store.userId && blocks.isBlocked(m.senderId)) return true

        // If the conversation can't be found even after a refresh, the envelope stays on the
        // server for a later sync.
        val conv = ensureConversation(m.conversationId) ?: return false
        val mine = m.senderId == store.userId
        // Server time is used for ordering, unread bumps and the call freshness check.
        val time = parseTime(m.createdAt)
        // An unknown sender shows as "?" in notifications and in the thread.
        val senderName = members(conv).firstOrNull { it.id == m.senderId }?.displayName ?: "?"

        if (!mine) {
            // Änderung der Sicherheitsnummer des Partners sichtbar machen.
            if (crypto.takeIdentityChanged(senderDeviceId)) addKeyWarning(conv.id, senderName)

            // Bei leerer Geräteliste ohne Warnung übernehmen, sonst ein
            // unbekanntes Gerät sichtbar melden.
            val known = crypto.knownDevices(m.senderId)
            // The sending device is added to the known set even when it is new, so the warning
            // fires only once per new device.
            if (senderDeviceId !in known) {
                if (known.isNotEmpty()) addKeyWarning(conv.id, senderName)
                crypto.setKnownDevices(m.senderId, known + senderDeviceId)
            }
        }

        // Anrufsignal: keine Chat-Nachricht, sondern eine Karte im Verlauf.
        if (p.t == "call") {
            // A missing video flag counts as an audio call.
            val video = p.video == true
            if (p.action == "invite") {
                val label = ctx.getString(if (video) R.string.call_video_in else R.string.call_audio_in)
                // A result of -1 is treated as a skipped insert, so an invite seen twice doesn't
                // bump the chat again.
                if (callRow(m.id, conv.id, m.senderId, senderName, outgoing = mine, label, time) != -1L) {
                    convDao.bump(conv.id, label, time, 0)
                }
                // Ringen nur für frische Einladungen (blockierte fielen oben raus).
                val fresh = !mine && !tor.enabled && System.currentTimeMillis() - time < 60_000
                if (fresh) {
                    history.incoming(conv.id, titleOf(conv), video)
                    // Publishing the call through the shared state lets the call UI react while
                    // the notification is shown.
                    calls.incoming.value = IncomingCall(conv.id, titleOf(conv), senderName, video, time)
                    notifier.call(conv.id, senderName, video)
                }
            } else if (p.action == "end") {
                // The incoming-call state is cleared only when it belongs to this conversation, so
                // another chat's ringing call is not dismissed.
                if (calls.incoming.value?.conversationId == conv.id) calls.incoming.value = null
                notifier.cancelCall()
                // The remote-end event is emitted only for the peer's hang-up in a direct chat.
                if (!mine && conv.type == "direct") calls.remoteEnded.tryEmit(conv.id)
                callRow(m.id, conv.id, m.senderId, senderName, outgoing = mine, ctx.getString(R.string.call_ended), time)
            }
            return true
        }

        // Löschung: nur Nachrichten desselben Absenders in dieser Konversation.
        if (p.t == "delete") {
            // A missing id list is treated as empty; each id is looked up by client id.
            for (cid in p.ids ?: emptyList()) {
                val local = msgDao.byCid(cid) ?: continue
                // A delete from someone else, for another conversation or for an already deleted
                // row, is ignored.
                if (local.senderId != m.senderId || local.conversationId != conv.id || local.deleted) continue
                removeFiles(local)
                // The row is kept as a tombstone after its media files are removed.
                msgDao.tombstone(local.localId)
            }
            return true
        }

        // Empfangs-/Lesebestätigung für eigene gesendete Nachrichten
        if (p.t == "receipt") {
            val ids = p.ids ?: emptyList()
            // Receipts are honoured only from the peer in direct chats; own receipts from other
            // devices are ignored.
            if (ids.isNotEmpty() && !mine && conv.type == "direct") {
                if (p.action == "read") msgDao.markReadByCids(conv.id, ids)
                else msgDao.markDelivered(conv.id, ids)
            }
            return true
        }
        // Every other payload type is acknowledged without storing anything.
        if (p.t != "text" && p.t != "media") return true

        // Invalid items are dropped and at most ten are kept.
        val items = p.media?.filter(MediaRepository::validItem)?.take(10)
            ?: emptyList()
        // Example: a "media" payload whose items all fail validation is stored as a text row
        // holding p.text.
        val isMedia = p.t == "media" && items.isNotEmpty()
        val preview = if (isMedia) previewLabel(items[0].kind) else p.text ?: ""
        // Insert returns -1 for a row it skips, and the code then does nothing more for that
        // envelope.
        val id = msgDao.insert(
            MessageEntity(serverId = m.id, conversationId = conv.id, senderId = m.senderId, senderName = senderName,
                outgoing = mine, kind = if (isMedia) "media" else "text", text = p.text,
                mediaJson = if (isMedia) json.encodeToString(ListSerializer(MediaItem.serializer()), items) else null,
                payloadJson = "", status = "sent", createdAt = time,
                cid = p.cid, replyCid = p.reply?.cid,
                replyName = p.reply?.name, replyText = p.reply?.text)
        )
        if (id != -1L) {
            // Incoming messages add one unread; own messages from other devices add none.
            convDao.bump(conv.id, preview, time, if (mine) 0 else 1)
            // No notification while the user is looking at this very chat in the foreground.
            val visible = foreground() && activeConversation == conv.id
            if (!mine && !visible && !conv.muted) {
                // The hidePreviews setting is passed on to the notifier.
                notifier.message(conv.id, titleOf(conv), senderName, preview,
                    store.settings.value.hidePreviews)
            }
            // Only direct chats with a client id are recorded, because receipts refer to messages
            // by client id.
            if (!mine && conv.type == "direct" && p.cid != null) deliveredFrom += conv.id
        }
        return true
    }

    private fun removeFiles(row: MessageEntity) {
        // Only ids accepted by MediaRepository.validId are turned into file paths.
        mediaItems(row.mediaJson)
            .filter { MediaRepository.validId(it.id) }
            .forEach { media.fileFor(it.id).delete() }
    }

    /**
     * Runs a best-effort step: cancellation is rethrown so coroutine cancellation still works, and
     * any other exception is logged by class name only.
     */
    private suspend fun safely(block: suspend () -> Unit) {
        try { block() } catch (e: CancellationException) { throw e } catch (e: Exception) { Log.w("Chat", "background op failed: ${e.javaClass.simpleName}") }
    }

    /**
     * Holds the text of the last settled send failure; each trySend attempt clears it first.
     */
    val sendError = MutableStateFlow<String?>(null)

    /** Non-chat signal (receipts). Best-effort: returns false if it could not be sent. */
    private suspend fun sendControl(cid: String, p: Payload): Boolean = sendLock.withLock {
        // The control payload is serialised and sent as a "text" envelope; receivers tell control
        // from chat messages by the payload's type field.
        try { deliver(cid, json.encodeToString(Payload.serializer(), p), "text", null); true }
        catch (ce: CancellationException) { throw ce }
        catch (e: Exception) { Log.w("Chat", "control failed: ${e.javaClass.simpleName}"); false }
    }

    /** Send delivered / read (upTo >= 2) receipts for a direct conversation. */
    suspend fun sendReceipts(cid: String, upTo: Int) {
        // Receipts are only sent for direct chats.
        val conv = convDao.get(cid) ?: return
        if (conv.type != "direct") return
        // Read receipts are sent only when the readReceipts setting allows them; delivered
        // receipts don't depend on it.
        if (upTo >= 2 && !store.settings.value.readReceipts) return
        // upTo picks the level: below 2 means delivered, 2 or more means read.
        val due = msgDao.needReceipt(cid, upTo)
        if (due.isEmpty()) return
        val type = if (upTo >= 2) "read" else "delivered"
        // Rows without a client id are left out of the receipt ids but are still marked below.
        val p = Payload(t = "receipt", action = type, ids = due.mapNotNull { it.cid })
        // Rows are marked only after a successful send, so a failure leaves them due for the next
        // call.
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
        // A vanished row or one that is no longer pending counts as done, so repeated calls are
        // harmless.
        val m = msgDao.get(localId) ?: return true
        if (m.status != "pending") return true
        sendError.value = null
        try {
            // For media the attachment ids are read back from the stored payload so the server can
            // link the uploads.
            val ids = if (m.kind == "media") json.decodeFromString(Payload.serializer(), m.payloadJson).media?.map { it.id } else null
            // The stored payload JSON is the plaintext that is encrypted; kinds other than media,
            // including call signals, are sent as "text".
            val resp = deliver(m.conversationId, m.payloadJson, if (m.kind == "media") "media" else "text", ids)
            // The server's message id is saved together with the "sent" status.
            msgDao.setStatus(localId, "sent", resp.id); true
        } catch (e: AppException) {
            Log.w("Chat", "send failed: ${e.code} ${e.http}")
            // Permanent errors and "no_keys" fail the row and publish the error; every other
            // AppException returns false so the row stays pending.
            if (e.isPermanent || e.code == "no_keys") { sendError.value = "${e.code}: ${e.message}"; msgDao.setStatus(localId, "failed", null); true }
            else false
        } catch (e: CancellationException) {
            throw e  // cooperative — must not be eaten
        } catch (e: Exception) {
            // Unexpected crash: settle as failed (surfaced to the user) instead of retrying.
            Log.w("Chat", "send crashed: ${e.javaClass.simpleName}")
            // Unexpected exceptions fail the row rather than retrying it.
            sendError.value = "${e.javaClass.simpleName}: ${e.message}"; msgDao.setStatus(localId, "failed", null); true
        }
    }

    /**
     * Saves a server conversation locally, storing the member list as JSON.
     */
    private fun upsert(c: ConversationDto) {
        // Members are stored as JSON and decoded again on each members() call.
        val membersJson = json.encodeToString(ListSerializer(UserDto.serializer()), c.members)
        val row = ConversationEntity(c.id, c.type, c.title, membersJson, parseTime(c.createdAt), null, 0)
        // Insert-ignore first; an existing row only gets its metadata updated.
        if (convDao.insertIgnore(row) == -1L) convDao.updateMeta(c.id, c.type, c.title, membersJson)
    }

    // Conversation and message operations: adding members, creating chats, call info,
    // deleting messages, reading drafts, leaving a conversation and observing conversation state.
    @Volatile
    var activeConversation: String? = null

    /**
     * Each access returns a fresh observable query from the database.
     */
    val conversations: Flow<List<ConversationEntity>>
        get() = getConvDao().observeAll()

    fun conversation(id: String): Flow<ConversationEntity?> = getConvDao().observe(id)

    /**
     * A missing conversation or empty draft both read as an empty string.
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
            // The server conversation is saved locally before its id is returned, so it can be
            // opened at once.
            val c = apiCall { createDirectRequest(username) }.conversation
            upsert(c)
            c.id
        }

    suspend fun createGroup(
        title: String,
        usernames: List<String>,
    ): String =
        withContext(Dispatchers.IO) {
            // Same pattern as createDirect: server first, then a local upsert.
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
        // The conversation returned with the new member list replaces the stored metadata.
        withContext(Dispatchers.IO) { upsert(apiCall { addMembersRequest(id, usernames) }.conversation) }
    }

    suspend fun leave(id: String) {
        withContext(Dispatchers.IO) {
            // Local data is removed only after the server call returns; if it throws, nothing is
            // deleted.
            apiCall { leaveRequest(id) }
            getConvDao().delete(
                id,
            )
            // Messages are removed along with the conversation.
            getMsgDao().deleteForConversation(id)
        }
    }

    /** Видалити ЛИШЕ у себе. */
    suspend fun deleteForMe(localId: Long) {
        withContext(Dispatchers.IO) {
            // Removes the row outright, unlike a tombstone, and deletes its media files first.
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
            // Incoming messages and those without a client id can't be addressed on other devices,
            // so they are only tombstoned locally.
            if (cid == null || !m.outgoing) {
                removeFiles(m)
                getMsgDao().tombstone(localId)
                return@withContext
            }
            // The delete travels as an encrypted control payload carrying the message's client id.
            val sent = sendControl(m.conversationId, Payload("delete", ids = listOf(cid)))
            if (!sent) {
                // On a failed send the message and its files stay intact and the caller gets a
                // network error.
                throw AppException(
                    "network",
                    "Не вдалося видалити в усіх. Спробуйте пізніше.",
                )
            }
            removeFiles(m)
            getMsgDao().tombstone(localId)
        }
    }

    /**
     * Observes one conversation's messages from the database.
     */
    fun messages(id: String): Flow<List<MessageEntity>> =
        msgDao.observe(id)

    /**
     * A corrupt member list reads as empty rather than throwing.
     */
    fun members(e: ConversationEntity): List<UserDto> = runCatching {
        json.decodeFromString(ListSerializer(UserDto.serializer()), e.membersJson)
    }.getOrDefault(emptyList())

    /**
     * Nothing is cleared while the app is in the background, so a chat open behind the lock screen
     * keeps its unread count.
     */
    suspend fun markRead(id: String) = withContext(Dispatchers.IO) {
        if (!foreground()) return@withContext
        convDao.clearUnread(id)
        // The server-side read call is best-effort; the local unread count is already cleared.
        safely { markReadRequest(id) }
    }

    suspend fun refreshConversations() = withContext(Dispatchers.IO) {
        val resp = apiCall { refreshConversationsRequest() }
        // Every server conversation is upserted, keeping local columns of rows that already exist.
        resp.conversations.forEach { upsert(it) }
        val active = resp.conversations.map { it.id }.toSet()
        // Local conversations the server no longer lists are deleted together with their messages.
        convDao.allIds().filterNot { it in active }.forEach { stale ->
            convDao.delete(stale); msgDao.deleteForConversation(stale)
        }
    }

    /** Builds the reply preview fields for the message being replied to. */
    fun replyRefFor(m: MessageEntity): ReplyRef? {
        // Messages without a client id or already deleted can't be replied to.
        val rcid = m.cid ?: return null
        if (m.deleted) return null
        val raw = if (m.kind == "media") {
            val first = mediaItems(m.mediaJson).firstOrNull()
            // A media message is quoted by its preview label, using the first item's kind or
            // "file".
            previewLabel(first?.kind ?: "file")
        } else m.text ?: ""
        // A blank sender name is shown as the localised "you" text.
        val name = m.senderName.ifBlank { ctx.getString(R.string.you) }
        // Example: a 300-character text is quoted by its first 160 characters.
        return ReplyRef(rcid, name, raw.take(160))
    }

    suspend fun markVerifiedManually(convId: String): Unit = withContext(Dispatchers.IO) {
        // Does nothing unless the chat is direct and has another member.
        val other = otherOf(convId) ?: return@withContext
        // Every device currently known for the peer is marked verified at once.
        crypto.markVerified(other.id, crypto.knownDevices(other.id))
    }

    // Yields null when the conversation has no other member.
    suspend fun resetVerified(convId: String): Unit? = withContext(Dispatchers.IO) {
        // Yields null for groups or direct chats without another member.
        val other = otherOf(convId) ?: return@withContext null
        crypto.resetVerified(other.id)
    }

    // Payload format: "uamv1|<own user id>|<own identity key, URL-safe Base64 without padding>".
    suspend fun myVerifyPayload(): String {
        // A missing user id leaves the middle field empty.
        val userId = store.userId ?: ""
        val identity = crypto.ownIdentity()
        // URL-safe, unwrapped and unpadded Base64 matches the decode flags in verifyByScan.
        return "uamv1|" + userId + "|" +
            Base64.encodeToString(identity, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** Removes the local copy of a conversation and its messages. */
    suspend fun removeLocal(id: String): Unit = withContext(Dispatchers.IO) {
        // Local only; the server conversation is not touched.
        convDao.delete(id)
        msgDao.deleteForConversation(id)
    }

    /**
     * User-chosen auto-delete window. Purges local messages (and their media files) older than
     * the configured age. Returns how many were removed. Off → no-op. Local-only, signed-in only.
     */
    suspend fun purgeExpired(): Int = withContext(Dispatchers.IO) {
        val days = store.settings.value.autoDeleteDays
        // Off when the setting is zero or negative, and nothing runs while signed out.
        if (days <= 0 || store.token == null) return@withContext 0
        // Example: 7 days gives a cutoff of now minus 604,800,000 ms; the Long factors keep the
        // product from overflowing Int.
        val cutoff = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L
        val expired = msgDao.olderThan(cutoff)
        if (expired.isEmpty()) return@withContext 0
        // Files are removed before rows so the media ids can still be read.
        expired.forEach { removeFiles(it) }
        // Ids are deleted in batches of at most 500; for example 1,200 ids become 500, 500 and
        // 200.
        expired.map { it.localId }.chunked(500).forEach { msgDao.deleteMany(it) }
        // Reset the "last message" preview of every conversation that lost messages.
        expired.map { it.conversationId }.distinct().forEach { cid ->
            val conv = convDao.get(cid) ?: return@forEach
            // The preview is cleared while updatedAt keeps its stored value, so the chat's place
            // in the list doesn't change.
            convDao.bump(cid, null, conv.updatedAt, 0)
        }
        // The count covers every expired message across all conversations.
        expired.size
    }

    suspend fun roomStatus(id: String): Int {
        // With tor enabled this returns 0 without any network request.
        if (tor.enabled) return 0
        return apiCall { api.roomStatus(id) }.count
    }

    /** Повторная отправка неотправленного сообщения. */
    suspend fun retry(localId: Long) {
        withContext(Dispatchers.IO) {
            // The row is put back to pending first, because trySend ignores rows in any other
            // status.
            msgDao.markPending(localId)
            // A transient failure schedules the background worker.
            if (!trySend(localId)) SyncWorker.retrySoon(ctx)
        }
    }

    /** Safety-numbers собеседников + сверенные отпечатки (верификация). */
    suspend fun safetyNumbers(convId: String): List<SafetyEntry> = withContext(Dispatchers.IO) {
        // An unknown conversation yields an empty list.
        val c = convDao.get(convId) ?: return@withContext emptyList()
        val users = members(c)
        val mine = crypto.ownIdentity()
        // Stored verification data is read only for direct chats; group entries are therefore
        // never shown as verified.
        val verified = if (c.type == "direct")
            users.firstOrNull { it.id != store.userId }?.id?.let { crypto.verifiedMap(it) } ?: emptyMap()
        else emptyMap()
        // The device list comes from the server; own devices are filtered out below.
        val resp = apiCall { safetyNumbersRequest(convId) }
        resp.devices.filter { it.userId != store.userId }.mapNotNull { d ->
            crypto.remoteIdentity(d.deviceId)?.let {
                val stored = verified[d.deviceId]
                // An entry counts as verified only when a stored fingerprint exists, has no "~",
                // and equals the fingerprint of the current identity key.
                SafetyEntry(
                    users.find { u -> u.id == d.userId }?.displayName ?: "?",
                    crypto.safetyNumber(mine, it),
                    d.deviceId,
                    stored != null && !stored.contains("~") && stored == crypto.fingerprint(it),
                )
            }
        }
    }

    fun saveDraft(id: String, text: String) {
        // Runs on the background scope without waiting; a blank text is stored as null, which
        // draftOf reads back as "".
        bg.launch { convDao.setDraft(id, text.ifBlank { null }) }
    }

    /** Глобальный поиск по переписке. */
    suspend fun searchMessages(q: String): List<SearchHit> = withContext(Dispatchers.IO) {
        // LIKE wildcards are escaped; the backslash goes first so the escapes added for % and _
        // aren't doubled. Example: "50%_a" becomes "50\%\_a". Hits whose conversation is no longer
        // stored are dropped.
        msgDao.search(q.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")).mapNotNull { m ->
            convDao.get(m.conversationId)?.let { c ->
                SearchHit(c.id, titleOf(c), m.text ?: "", m.createdAt)
            }
        }
    }

    // ============== Search users ==============

    /** Поиск пользователей. */
    suspend fun searchUsers(q: String): List<UserDto> {
        // The query goes to the server unchanged.
        val res = apiCall { api.searchUsers(q) }
        return res.users
    }

    // ============== Calls ==============

    /** Отправляет системное сообщение-лог звонка. */
    suspend fun sendCallSignal(convId: String, action: String, video: Boolean) {
        withContext(Dispatchers.IO) {
            // "invite" gets the outgoing audio or video label; any other action is shown as a call
            // end.
            val text = when (action) {
                "invite" -> ctx.getString(if (video) R.string.call_video_out else R.string.call_audio_out)
                else -> ctx.getString(R.string.call_ended)
            }
            val payload = Payload(
                t = "call",
                action = action, video = video,
            )
            // Call signals carry no client id, so they can't be quoted or deleted for everyone
            // later; the label doubles as the preview.
            val localId = insertOutgoing(convId, "call", null, text, null, payload, text, null)
            // Goes through the same pending queue as chat messages, so an unsent signal is retried
            // by the worker.
            if (!trySend(localId)) SyncWorker.retrySoon(ctx)
        }
    }

    // ============== Send messages ==============

    /** Отправляет текстовое сообщение + опциональный reply ref. */
    suspend fun sendText(convId: String, text: String, reply: ReplyRef?) {
        withContext(Dispatchers.IO) {
            // The request runs on the IO dispatcher.
            sendTextRequest(text, convId, reply)
        }
    }

    /** Отправляет выбранные медиафайлы в диалог. */
    suspend fun sendMedia(convId: String, uris: List<Uri>, reply: ReplyRef?, onProgress: (Float) -> Unit) {
        withContext(Dispatchers.IO) {
            // Preparation runs before upload; finishMedia then uploads, stores and sends.
            val p = media.prepare(uris)
            finishMedia(convId, p, reply, onProgress)
        }
    }

    /** Голосовое сообщение из записанного файла длительностью [durMs]. */
    suspend fun sendVoice(convId: String, file: File, durMs: Long, reply: ReplyRef?, onProgress: (Float) -> Unit) {
        withContext(Dispatchers.IO) {
            // The recorded file and its duration go through the same upload path as other media.
            val p = media.prepareVoice(file, durMs)
            finishMedia(convId, p, reply, onProgress)
        }
    }

    /** Отправляет ожидающие сообщения по очереди; останавливается на первой неудаче. */
    suspend fun sendPending() {
        withContext(Dispatchers.IO) {
            // Без токена отправлять нечем.
            if (store.token == null) return@withContext
            // Pending rows are sent one at a time under the send lock.
            for (entity in msgDao.pending()) {
                // Sent and failed rows return true and the loop goes on; the first transient
                // failure stops it, leaving the rest queued.
                if (!trySend(entity.localId)) break
            }
        }
    }

    // ============== Conversation state ==============

    suspend fun setArchived(id: String, v: Boolean) {
        withContext(Dispatchers.IO) {
            // Local flag only; nothing is sent to the server.
            convDao.setArchived(id, v)
        }
    }

    /**
     * A muted conversation still stores messages but gets no notifications in processEnvelope.
     */
    suspend fun setMuted(id: String, v: Boolean) {
        withContext(Dispatchers.IO) {
            convDao.setMuted(id, v)
        }
    }

    /**
     * Local flag only, run on the IO dispatcher.
     */
    suspend fun setPinned(id: String, v: Boolean) = withContext(Dispatchers.IO) { convDao.setPinned(id, v) }

    // ================= Транспорт / синхронизация =================

    // Тянет весь inbox постранично; подтверждённые envelope'ы отправляются в ack.
suspend fun syncInbox(): Int = withContext(Dispatchers.IO) {
        // Nothing is fetched until there is a token and local keys to decrypt with.
        if (store.token == null || !crypto.hasKeys()) return@withContext 0
        var total = 0
        // личные чаты, получившие входящие — после цикла отправляем им подтверждения.
        val touchedPeers: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        while (true) {
            val resp = apiCall { syncInboxResponseRequest() }
            // An empty page ends the loop.
            if (resp.envelopes.isEmpty()) break
            val acked = ArrayList<Long>()
            for (env in resp.envelopes) {
                // Only envelopes for which processEnvelope returns true are acknowledged; the rest
                // come back on a later sync.
                if (processEnvelope(env, touchedPeers)) acked += env.envelopeId
            }
            // The ack call follows each page; if it throws, the whole sync fails and those
            // envelopes are offered again.
            if (acked.isNotEmpty()) apiCall { syncInboxAckRequest(acked) }
            total += acked.size
            // Stops on a short page or when nothing was acknowledged. Example: 250 waiting
            // envelopes arrive as 100, 100 and 50, ending after the third page.
            if (acked.isEmpty() || resp.envelopes.size < 100) break
        }
        // Подтверждения только тем чатам, куда реально что-то пришло.
        touchedPeers.forEach { safely { syncInboxReceiptsRequest(it) } }
        // The count of acknowledged envelopes is returned.
        total
    }

// Название чата для списка: группа — заданный title, личный — имя собеседника.
    fun titleOf(e: ConversationEntity): String =
        if (e.type == "group") e.title ?: ctx.getString(R.string.group)
        else members(e).firstOrNull { it.id != store.userId }?.displayName ?: ctx.getString(R.string.chat)

/**
 * One row of the safety-number screen: member name, computed number, device id and whether that
 * device's current key is verified.
 */
data class SafetyEntry(val name: String, val number: String, val deviceId: String, val verified: Boolean)

    // Результат проверки устройства собеседника по скан-коду. MISMATCH — ни один известный
    // identity-ключ не совпал со сканированным.
    enum class ScanOutcome { VERIFIED, WRONG_USER, MISMATCH, NO_KEY, BAD_CODE, NOT_DIRECT }

    // Сверяет "uamv1|<user id собеседника>|<base64 identity-ключ устройства>" со сканированным кодом.
    suspend fun verifyByScan(convId: String, payload: String): ScanOutcome = withContext(Dispatchers.IO) {
        // A missing conversation is reported as NOT_DIRECT as well.
        val conv = convDao.get(convId) ?: return@withContext ScanOutcome.NOT_DIRECT
        if (conv.type != "direct") return@withContext ScanOutcome.NOT_DIRECT
        val uid = otherOf(convId)?.id ?: return@withContext ScanOutcome.NOT_DIRECT
        // The code must have exactly three "|"-separated parts, starting with "uamv1", in the
        // layout that myVerifyPayload produces.
        val p = payload.trim().split("|")
        if (p.size != 3 || p[0] != "uamv1") return@withContext ScanOutcome.BAD_CODE
        // A code showing another user's id is rejected before any key is decoded.
        if (p[1] != uid) return@withContext ScanOutcome.WRONG_USER
        // Undecodable Base64 counts as a bad code.
        val identity = try { Base64.decode(p[2], Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE) } catch (_: Exception) { return@withContext ScanOutcome.BAD_CODE }
        // Only known devices with a stored remote identity take part in the match.
        val devices = crypto.knownDevices(uid).mapNotNull { did ->
            crypto.remoteIdentity(did)?.let { Pair(did, it) }
        }
        if (devices.isEmpty()) return@withContext ScanOutcome.NO_KEY
        // MessageDigest.isEqual compares the key bytes in constant time.
        val match = devices.firstOrNull { MessageDigest.isEqual(it.second, identity) }
        // Only the matching device is marked verified; the peer's other devices keep their state.
        if (match == null) ScanOutcome.MISMATCH
        else { crypto.markVerified(uid, setOf(match.first)); ScanOutcome.VERIFIED }
    }

    suspend fun verifyState(convId: String): CryptoManager.VerifyState = withContext(Dispatchers.IO) {
        // Groups and unknown chats are always reported as UNVERIFIED.
        val uid = otherOf(convId)?.id ?: return@withContext CryptoManager.VerifyState.UNVERIFIED
        crypto.verifyState(uid)
    }
}
