package vn.ua.messenger.data

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.tor.TorManager
import vn.ua.messenger.work.SyncWorker

class ChatRepository(
    private val ctx: Context,
    private val api: UaApi,
    private val crypto: CryptoManager,
    private val store: SecureStore,
    private val tor: TorManager,
) {
    suspend fun roomStatus(id: String): Int {
        // With Tor enabled this returns 0 without any request.
        if (tor.enabled) return 0
        return apiCall { api.roomStatus(id) }.count
    }

    /** Повторная отправка неотправленного сообщения. */
    suspend fun retry(localId: Long) {
        withContext(Dispatchers.IO) {
            msgDao.markPending(localId)
            if (!trySend(localId)) SyncWorker.retrySoon(ctx)
        }
    }

    /** Safety-numbers собеседников + сверенные отпечатки (верификация). */
    suspend fun safetyNumbers(convId: String): List<SafetyEntry> = withContext(Dispatchers.IO) {
        val c = convDao.get(convId) ?: return@withContext emptyList()
        val users = members(c)
        val mine = crypto.ownIdentity()
        // Only direct conversations use the verified map; group entries are always unverified.
        val verified = if (c.type == "direct")
            users.firstOrNull { it.id != store.userId }?.id?.let { crypto.verifiedMap(it) } ?: emptyMap()
        else emptyMap()
        val resp = apiCall { api.convDevices(convId) }
        // Own devices are skipped; devices without a known remote identity are dropped.
        resp.devices.filter { it.userId != store.userId }.mapNotNull { d ->
            crypto.remoteIdentity(d.deviceId)?.let {
                // A stored fingerprint containing "~" never counts as verified, nor one differing
                // from the current identity.
                val stored = verified[d.deviceId]
                SafetyEntry(
                    users.find { u -> u.id == d.userId }?.displayName ?: "?",
                    crypto.safetyNumber(mine, it),
                    d.deviceId,
                    stored != null && !stored.contains("~") && stored == crypto.fingerprint(it),
                )
            }
        }
    }

    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun saveDraft(id: String, text: String) {
        // Blank text is stored as null.
        backgroundScope.launch { convDao.setDraft(id, text.ifBlank { null }) }
    }

    /** Глобальный поиск по переписке. */
    suspend fun searchMessages(q: String): List<SearchHit> = withContext(Dispatchers.IO) {
        // Backslash is escaped first, or the backslashes added for % and _ would be doubled again;
        // "50%_" becomes "50\%\_" so the wildcards match literally.
        msgDao.search(q.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")).mapNotNull { m ->
            convDao.get(m.conversationId)?.let { c ->
                SearchHit(c.id, titleOf(c), m.text ?: "", m.createdAt)
            }
        }
    }
}
