package vn.ua.messenger.data

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager

class ChatRepository(
    internal val ctx: Context,
    private val crypto: CryptoManager,
    private val store: SecureStore,
) {
    suspend fun setPinned(id: String, v: Boolean) = withContext(Dispatchers.IO) { convDao.setPinned(id, v) }

    // ================= Транспорт / синхронизация =================

    // Тянет весь inbox постранично; подтверждённые envelope'ы отправляются в ack.
suspend fun syncInbox(): Int = withContext(Dispatchers.IO) {
        // Without a token or keys there is nothing to fetch or decrypt, so report zero.
        if (store.token == null || !crypto.hasKeys()) return@withContext 0
        var total = 0
        // peers, затронутые входящими — после цикла перепроверяем их устройства.
        val touchedPeers: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        while (true) {
            val resp = apiCall { Http.api.fetchInbox(store.deviceId!!, limit = 100) }
            if (resp.envelopes.isEmpty()) break
            val acked = mutableListOf<Long>()
            for (env in resp.envelopes) {
                if (processEnvelope(env, touchedPeers)) acked += env.envelopeId
            }
            // Only processed envelopes are acked, so failed ones stay on the server for the next
            // sync.
            if (acked.isNotEmpty()) apiCall { Http.api.ack(AckReq(acked)) }
            total += acked.size
            // Stop when nothing was acked, since the same unacked envelopes would come back
            // forever, or when a page is short of 100, which means the inbox is drained.
            if (acked.isEmpty() || resp.envelopes.size < 100) break
        }
        // Перепроверяем только устройства авторов, реально приславших что-то.
        touchedPeers.forEach { safely { syncPeer(it) } }
        total
    }

// Название чата для списка: группа — заданный title, личный — имя собеседника.
    fun titleOf(e: ConversationEntity): String =
        if (e.type == "group") e.title ?: ctx.getString(R.string.group)
        else members(e).firstOrNull { it.id != store.userId }?.displayName ?: ctx.getString(R.string.chat)

data class SafetyEntry(val name: String, val number: String, val deviceId: String, val verified: Boolean)

    // Результат проверки устройства собеседника по скан-коду. MISMATCH — ни один известный
    // identity-ключ не совпал со сканированным.
    enum class ScanOutcome { VERIFIED, WRONG_USER, MISMATCH, NO_KEY, BAD_CODE, NOT_DIRECT }

    // Сверяет "uamv1|<user id собеседника>|<base64 identity-ключ устройства>" со сканированным кодом.
    suspend fun verifyByScan(convId: String, payload: String): ScanOutcome = withContext(Dispatchers.IO) {
        val conv = convDao.get(convId) ?: return@withContext ScanOutcome.NOT_DIRECT
        if (conv.type != "direct") return@withContext ScanOutcome.NOT_DIRECT
        val uid = otherOf(convId)?.id ?: return@withContext ScanOutcome.NOT_DIRECT
        // Trim drops trailing whitespace from the scanner, and the code must split into exactly
        // three parts.
        val p = payload.trim().split("|")
        if (p.size != 3 || p[0] != "uamv1") return@withContext ScanOutcome.BAD_CODE
        if (p[1] != uid) return@withContext ScanOutcome.WRONG_USER
        // Codes carry URL-safe, unpadded base64; any decode error counts as a bad code.
        val identity = try { Base64.decode(p[2], Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE) } catch (_: Exception) { return@withContext ScanOutcome.BAD_CODE }
        val devices = crypto.knownDevices(uid).mapNotNull { did ->
            crypto.remoteIdentity(did)?.let { Pair(did, it) }
        }
        if (devices.isEmpty()) return@withContext ScanOutcome.NO_KEY
        // Constant-time compare; only the first device whose identity key matches is marked
        // verified.
        val match = devices.firstOrNull { MessageDigest.isEqual(it.second, identity) }
        if (match == null) ScanOutcome.MISMATCH
        else { crypto.markVerified(uid, setOf(match.first)); ScanOutcome.VERIFIED }
    }

    suspend fun verifyState(convId: String): CryptoManager.VerifyState = withContext(Dispatchers.IO) {
        // A chat with no other member reports UNVERIFIED.
        val uid = otherOf(convId)?.id ?: return@withContext CryptoManager.VerifyState.UNVERIFIED
        crypto.verifyState(uid)
    }
}
