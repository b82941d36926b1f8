package vn.ua.messenger.data

import android.content.Context
import android.util.Log
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.tor.TorManager

class ChatRepository(
    private val ctx: Context,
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
    @Volatile private var activeConversation: String? = null

    /**
     * Returns false to leave the envelope unacknowledged for a later retry. Returns true when it
     * was handled or deliberately dropped.
     */
    private suspend fun processEnvelope(dto: InboxEnvelopeDto, deliveredFrom: MutableSet<String>): Boolean {
        val m = dto.message
        val senderDeviceId = m.senderDeviceId ?: return true

        val plain: ByteArray = try {
            crypto.decrypt(senderDeviceId, dto.type, dto.ciphertext)
        } catch (e: Exception) {
            Log.w("Chat", "decrypt failed: ${e.javaClass.simpleName}")
            // AppException/IO nicht bestätigen (false), alle anderen Fehler verwerfen (true).
            return e !is AppException && e !is IOException
        }
        val p = runCatching {
            json.decodeFromString<Payload>(plain.toString(Charsets.UTF_8))
        }.getOrNull() ?: return true

        // Own messages are never dropped by the block list.
        if (m.senderId != store.userId && blocks.isBlocked(m.senderId)) return true

        // An unresolved conversation is retried later instead of being dropped.
        val conv = ensureConversation(m.conversationId) ?: return false
        val mine = m.senderId == store.userId
        val time = parseTime(m.createdAt)
        val senderName = members(conv).firstOrNull { it.id == m.senderId }?.displayName ?: "?"

        if (!mine) {
            // Änderung der Sicherheitsnummer des Partners sichtbar machen.
            if (crypto.takeIdentityChanged(senderDeviceId)) addKeyWarning(conv.id, senderName)

            // Bei leerer Geräteliste ohne Warnung übernehmen, sonst ein
            // unbekanntes Gerät sichtbar melden.
            val known = crypto.knownDevices(m.senderId)
            if (senderDeviceId !in known) {
                if (known.isNotEmpty()) addKeyWarning(conv.id, senderName)
                // The first device seen for a sender is accepted without a warning.
                crypto.setKnownDevices(m.senderId, known + senderDeviceId)
            }
        }

        // Anrufsignal: keine Chat-Nachricht, sondern eine Karte im Verlauf.
        if (p.t == "call") {
            val video = p.video == true
            if (p.action == "invite") {
                val label = ctx.getString(if (video) R.string.call_video_in else R.string.call_audio_in)
                // The conversation preview moves only when callRow did not return -1.
                if (callRow(m.id, conv.id, m.senderId, senderName, mine = mine, label, time) != -1L) {
                    convDao.bump(conv.id, label, time, unreadDelta = 0)
                }
                // Ringen nur für frische Einladungen (blockierte fielen oben raus).
                val fresh = !mine && !tor.enabled && System.currentTimeMillis() - time < 60_000
                if (fresh) {
                    history.incoming(conv.id, titleOf(conv), video)
                    calls.incoming.value = IncomingCall(conv.id, titleOf(conv), senderName, video, time)
                    notifier.call(conv.id, senderName, video)
                }
            } else if (p.action == "end") {
                // Clears the ringing call only when it belongs to this conversation.
                if (calls.incoming.value?.conversationId == conv.id) calls.incoming.value = null
                notifier.cancelCall()
                if (!mine && conv.type == "direct") calls.remoteEnded.tryEmit(conv.id)
                callRow(m.id, conv.id, m.senderId, senderName, mine = mine, ctx.getString(R.string.call_ended), time)
            }
            return true
        }

        // Löschung: nur Nachrichten desselben Absenders in dieser Konversation.
        if (p.t == "delete") {
            for (cid in p.ids ?: emptyList()) {
                val local = msgDao.byCid(cid) ?: continue
                // Skips rows already deleted, so a repeated delete does no further work.
                if (local.senderId != m.senderId || local.conversationId != conv.id || local.deleted) continue
                removeFiles(local)
                msgDao.tombstone(local.localId)
            }
            return true
        }

        // Empfangs-/Lesebestätigung für eigene gesendete Nachrichten
        if (p.t == "receipt") {
            val ids = p.ids ?: emptyList()
            // Receipts count only from the partner in a direct chat. "read" marks messages read,
            // and any other action marks them delivered.
            if (ids.isNotEmpty() && !mine && conv.type == "direct") {
                if (p.action == "read") msgDao.markReadByCids(conv.id, ids)
                else msgDao.markDelivered(conv.id, ids)
            }
            return true
        }
        if (p.t != "text" && p.t != "media") return true

        val items = p.media?.filter(MediaRepository::validItem)?.take(10)
            ?: emptyList()
        // Media with no valid items falls back to a text row.
        val isMedia = p.t == "media" && items.isNotEmpty()
        val preview = if (isMedia) previewLabel(items[0].kind) else p.text ?: ""
        val id = msgDao.insert(
            MessageEntity(id = m.id, conversationId = conv.id, senderId = m.senderId, senderName = senderName,
                mine = mine, kind = if (isMedia) "media" else "text", text = p.text,
                mediaJson = if (isMedia) json.encodeToString(ListSerializer(MediaItem.serializer()), items) else null,
                reactions = "", status = "sent", createdAt = time,
                cid = p.cid, replyCid = p.reply?.cid,
                replyName = p.reply?.name, replyText = p.reply?.text)
        )
        if (id != -1L) {
            convDao.bump(conv.id, preview, time, unreadDelta = if (mine) 0 else 1)
            val visible = foreground() && activeConversation == conv.id
            if (!mine && !visible && !conv.muted) {
                notifier.message(conv.id, titleOf(conv), senderName, preview,
                    store.settings.value.hidePreviews)
            }
            // Collects direct chats where a new incoming message with a cid was stored.
            if (!mine && conv.type == "direct" && p.cid != null) deliveredFrom += conv.id
        }
        return true
    }

    private fun removeFiles(row: MessageEntity) {
        mediaItems(row.mediaJson)
            .filter { MediaRepository.validId(it.id) }
            .forEach { media.fileFor(it.id).delete() }
    }

    private suspend fun safely(block: suspend () -> Unit) {
        // Cancellation is rethrown so coroutine cancellation still propagates. All other failures
        // are only logged.
        try { block() } catch (e: CancellationException) { throw e } catch (e: Exception) { Log.w("Chat", "background op failed: ${e.javaClass.simpleName}") }
    }
}
