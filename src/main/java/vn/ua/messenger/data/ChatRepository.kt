package vn.ua.messenger.data

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.tor.TorManager

/** Outgoing send failure. */
data class SendError(val id: String, val reason: String)

/**
 * Repository for conversations and messages with E2E encryption.
 *
 * RU: Репозиторий бесед и сообщений со сквозным шифрованием.
 * EN: Repository for conversations and messages with E2E encryption.
 */
class ChatRepository(
    private val ctx: Context,
    private val api: UaApi,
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

    private val sendLock = Mutex()

    /**
     * SupervisorJob keeps one failed background job from cancelling the others.
     */
    private val bg = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Conversation currently open on screen. */
    @Volatile
    private var activeConversation: String? = null

    /** User-visible outgoing send failures. */
    private val sendError = MutableStateFlow<SendError?>(null)

    /** Inserts a system message saying a member's keys changed and bumps the conversation. */
    private fun addKeyWarning(convId: String, member: String) {
        val text = ctx.getString(R.string.key_changed, member)
        // One timestamp serves both the row and the bump, so the preview time matches the thread.
        val now = System.currentTimeMillis()
        getMsgDao().insert(
            MessageEntity(
                remoteId = null,
                convId = convId,
                senderId = "",
                senderName = "",
                outgoing = false,
                kind = "system",
                body = text,
                replyToId = null,
                fromDeviceId = "",
                status = "sent",
                sentAt = now,
            )
        )
        // The preview text is the same warning text that was inserted.
        getConvDao().bump(convId, text, now, 0)
    }

    /** Persist a call event row into the conversation thread. */
    private fun callRow(remoteId: String, convId: String, senderId: String, senderName: String, outgoing: Boolean, body: String, sentAt: Long): Long =
        getMsgDao().insert(
            MessageEntity(
                remoteId = remoteId,
                convId = convId,
                senderId = senderId,
                senderName = senderName,
                outgoing = outgoing,
                kind = "call",
                body = body,
                replyToId = null,
                fromDeviceId = "",
                status = "sent",
                sentAt = sentAt,
            )
        )

    /**
     * Compares each peer's current devices with the ones already known, warns
     * in the thread when a known peer shows up with a new device and stores
     * the current device set.
     */
    private suspend fun checkNewDevices(conv: ConversationEntity, devices: List<ConvDeviceDto>) {
        val memberList = members(conv)
        // Own devices are skipped, and the rest are grouped per user so each peer's device set is
        // compared once.
        devices.filter { it.userId != store.userId }.groupBy { it.userId }.forEach { (peer, devs) ->
            val seen = devs.map { it.deviceId }.toSet()
            // An empty known set means first contact, so the devices are stored below without a
            // warning. A device that only drops out also raises no warning. Example: known {a,b},
            // seen {b,c} warns and stores {b,c}.
            val known = crypto.knownDevices(peer)
            // a member we already sessioned with reappearing under a new id = reinstall
            if (known.isNotEmpty() && seen.subtract(known).isNotEmpty()) {
                // Falls back to "?" when the peer is not in the member list.
                addKeyWarning(conv.id, memberList.firstOrNull { it.id == peer }?.displayName ?: "?")
            }
            // Writes only on change, so removed devices are forgotten too.
            if (seen != known) crypto.setKnownDevices(peer, seen)
        }
    }

}
