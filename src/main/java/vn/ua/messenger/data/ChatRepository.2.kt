package vn.ua.messenger.data

import android.util.Log
import kotlinx.coroutines.flow.Flow
import vn.ua.messenger.crypto.CryptoManager

/**
 * Репозиторій чатів: мережа + наскрізне шифрування на клієнті;
 * сервер отримує лише зашифровані конверти.
 */
class ChatRepository(
    internal val api: UaApi,
    private val db: AppDatabase,
    private val store: SecureStore,
    private val crypto: CryptoManager
) {
    internal val convDao get() = db.conversationDao()
    internal val msgDao get() = db.messageDao()

    internal val selfId: String get() = store.getUserId()

    suspend fun tofu(userId: String, deviceId: String): Boolean = crypto.tofuVerify(userId, deviceId)

    /** Накопичене в `store.getLog()`. */
    fun errorLog(): String = store.getLog()

    /** Увімкнути/вимкнути запис помилок. */
    fun setDebugLog(enabled: Boolean) = crypto.setDebugLog(enabled)

    fun deviceId(): String = store.getDeviceId()

    /** Прийняти зміну ключа пристрою. */
    fun approveIdentityChange(deviceId: String) = crypto.approveIdentityChange(deviceId)

    fun myDevices(flow: Flow<List<MessageEntity>>): Flow<List<MessageEntity>> = flow

    /** Хто скільки байт зберіг на сервері (null, якщо запит не вдався). */
    suspend fun serverUsage(): List<UserUsage>? = runCatching { apiCall { api.users() }.filter { it.bytesUsed > 0 } }.getOrNull()

    suspend fun profile(): MeResp? = runCatching { apiCall { api.me() } }.getOrNull()

    suspend fun markRead(convId: String) = convDao.markRead(convId)

    // ---------- надсилання (end-to-end зашифроване) ----------

    suspend fun sendText(convId: String, text: String) {
        val sent = deliver(convId, text, "text", emptyList())
        val now = System.currentTimeMillis()
        msgDao.upsert(MessageEntity(sent.messageId, convId, store.getUserId(), text, now, "text", status = STATUS_SENT))
        convDao.upsert(
            convDao.get(convId)!!.copy(
                lastText = text, lastTs = now, pending = 0, renewing = 0
            )
        )
    }

    /**
     * Ядро: шифрує повідомлення окремо для кожного пристрою чату, крім
     * власного, і надсилає всі конверти одним запитом.
     */
    private suspend fun deliver(
        convId: String, text: String, kind: String, attachmentIds: List<String>
    ): SendMessageResp {
        val conv = convDao.get(convId) ?: throw AppException("no_conversation", "Чат не знайдено.", 404)
        val myId = store.getDeviceId()
        val devices = apiCall { api.convDevices(convId) }.devices
        checkNewDevices(conv, devices)

        // The sender's own device gets no envelope, so sendText keeps the plaintext locally.
        val others = devices.filter { it.deviceId != myId }
        if (others.isEmpty()) throw AppException("no_recipients", "Немає пристроїв-одержувачів.", 422)

        val users = members(conv)
        // Ключі завантажуємо лише для користувачів, з пристроями яких ще немає сесії.
        val bundles = HashMap<String, BundleDto>()
        // Keys are fetched once per user, however many of their devices lack a session.
        val needKeys = others
            .filterNot { crypto.hasSession(it.deviceId) }
            .map { it.userId }
            .distinct()
        for (userId in needKeys) {
            // Users not found among the members, or without a username, are skipped; their devices
            // are then encrypted with a null bundle.
            val user = users.firstOrNull { it.id == userId } ?: continue
            val username = user.username ?: continue
            apiCall { api.keys(username) }.devices.forEach { bundles[it.deviceId] = it }
        }

        // Encoded once and reused for every recipient device.
        val plain = text.toByteArray(Charsets.UTF_8)
        val errors = ArrayList<String>()
        // A failure for one device only skips that device and records the error; the message still
        // goes to the devices that encrypted.
        val envelopes = others.mapNotNull { r ->
            runCatching {
                crypto.encrypt(r.deviceId, bundles[r.deviceId], plain)
            }.onFailure { // у журнал свідомо без тексту — лише тип винятку
                errors.add("${it.javaClass.simpleName}: ${it.message}")
                Log.w("Chat", "encrypt failed: ${it.javaClass.simpleName}")
            }.getOrNull()?.let { (header, cipher) ->
                EnvelopeReq(r.deviceId, cipher, header)
            }
        }
        // Throws only when no device could be encrypted for, reporting the first recorded error.
        if (envelopes.isEmpty()) throw AppException("encrypt", "Не вдалося зашифрувати: ${errors.firstOrNull() ?: "немає ключів"}", 422)

        // Виявлення зміни ключа — поставити попередження в чат.
        others.forEach { r ->
            if (crypto.takeIdentityChanged(r.deviceId)) {
                // Falls back to "?" when the device's user is not among the members.
                addKeyWarning(convId, users.find { it.id == r.userId }?.displayName ?: "?")
            }
        }
        return apiCall { api.send(convId, SendMessageReq(kind, envelopes, attachmentIds)) }
    }
}
