/*
 * Manages the account session and this device's keys. Register and login prepare key material,
 * send it with the credentials, and save the returned token, device id and user fields into the
 * secure store. A normal register or login wipes local state first. A login after a key import
 * reuses the imported keys and skips that wipe. Keys can be exported to a password-encrypted file
 * and imported back; import wipes local state and leaves a restore marker that the next login must
 * match.
 */
package vn.ua.messenger.data

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.crypto.KeyBackup
import vn.ua.messenger.crypto.KeyExport
import vn.ua.messenger.crypto.b64
import vn.ua.messenger.crypto.unb64

class AuthRepository(
    private val ctx: Context,
    private val api: UaApi,
    val store: SecureStore,
    val crypto: CryptoManager,
    private val db: AppDb,
    private val media: MediaRepository,
    private val blocks: BlockRepository,
    private val json: Json,
) {
    val username get() = store.username
    val displayName get() = store.displayName
    val restoreUsername get() = store.restoreUsername

    /**
     * A session counts as active only when a token is stored; deviceId and userId are not checked.
     */
    val isLoggedIn get() = store.token != null

    suspend fun register(username: String, displayName: String, password: String, invite: String?) {
        wipeLocal() // чистий старт
        // Keys are only prepared here; commit runs after the server call succeeds, so a failed
        // register leaves nothing committed.
        val pending = crypto.prepare(deviceName())
        val resp = apiCall {
            // The username is trimmed and lowercased, so " Alice " becomes "alice", and a blank
            // invite is sent as null.
            api.register(RegisterReq(username.trim().lowercase(), displayName.trim(), password,
                invite?.trim()?.ifBlank { null }, pending.dto))
        }
        crypto.commit(pending)
        save(resp)
    }

    @Throws(AppException::class)
    suspend fun login(username: String, password: String) {
        // A non-null restoreUsername means importKeys ran and this login must finish the restore.
        val restoring = store.restoreUsername
        if (restoring != null) {
            // Пристрій відновлено з файлу: вхід з відновленими ключами, без wipe —
            // локальна БД не знищується.
            if (!username.trim().equals(restoring, ignoreCase = true))
                // The comparison ignores case and outer spaces, so "ALICE " matches a restored
                // "alice".
                throw AppException("restore_mismatch", "Файл ключів належить користувачу @$restoring.")
            val dto = crypto.buildRestoreDto(deviceName())
            val r = apiCall { api.login(LoginReq(username.trim().lowercase(), password, dto)) }
            // This is cleared only after the server call succeeds, so a failed login keeps the
            // restore pending for a retry.
            store.restoreUsername = null // відновлення завершено — стан за замовчуванням
            save(r)
            return
        }
        wipeLocal() // повний логін = свіжий стан
        val pending = crypto.prepare(deviceName())
        val resp = apiCall {
            api.login(LoginReq(username.trim().lowercase(), password, pending.dto))
        }
        crypto.commit(pending)
        save(resp)
    }

    /** Вихід: відкликаємо пристрій на сервері, потім — повністю локальний стан. */
    suspend fun logout() {
        val devId = store.deviceId
        // Without a device id nothing is sent to the server. A failed revocation falls back to a
        // plain logout, whose own failure is ignored.
        if (devId != null) {
            try {
                apiCall { api.deleteDevice(devId) }
            } catch (e: AppException) {
                // відкликати пристрій не вдалося — пробуємо звичайний вихід
                runCatching { apiCall { api.logout() } }
            }
        }
        wipeLocal()
    }

    /**
     * This is called only with a successful auth response and overwrites all five session fields.
     */
    private fun save(r: AuthResp) {
        store.token = r.token
        store.deviceId = r.deviceId
        store.userId = r.user.id
        store.username = r.user.username
        store.displayName = r.user.displayName
    }

    // ===== Переносний бекап (експорт/імпорт) =====

    /** Експорт ключів у файл, зашифрований паролем. */
    suspend fun exportKeys(password: CharArray): ByteArray = withContext(Dispatchers.Default) {
        val uid = store.userId
            ?: throw AppException("no_session", "Спершу увійдіть в акаунт.")
        // Key values are raw bytes, so they are base64-encoded to fit into the JSON text.
        val kv = crypto.snapshot()
        val export = KeyExport(
            userId = uid,
            username = username.orEmpty(),
            displayName = displayName.orEmpty(),
            createdAt = System.currentTimeMillis(),
            kv = kv.mapValues { b64(it.value) },
        )
        val plain = json.encodeToString(KeyExport.serializer(), export).toByteArray(Charsets.UTF_8)
        KeyBackup.encrypt(plain, password)
    }

    /** Імпорт ключів з файлу: перевіряє файл, очищує локальний стан і відновлює ключі.
     *  Повертає ім'я користувача, якому належать ключі. */
    suspend fun importKeys(bytes: ByteArray, password: CharArray): String = withContext(Dispatchers.Default) {
        val plain = try {
            KeyBackup.decrypt(bytes, password)
        } catch (e: KeyBackup.BadPasswordException) {
            throw AppException("bad_password", "Невірний пароль або файл пошкоджено.")
        } catch (e: KeyBackup.BadFileException) {
            throw AppException("bad_file", "Це не файл резервної копії ключів UA Messenger.")
        }

        val export = try {
            json.decodeFromString(KeyExport.serializer(), plain.toString(Charsets.UTF_8))
        } catch (e: Exception) {
            throw AppException("bad_file", "Файл резервної копії пошкоджено.")
        }
        // Every check runs before wipeLocal, so a wrong password or a bad or unsupported file
        // leaves the current session intact.
        if (export.v != 1 || export.username.isBlank())
            throw AppException("bad_file", "Непідтримувана версія файлу.")

        wipeLocal()
        crypto.importState(export.kv.mapValues { unb64(it.value) })
        // This is set last, so if the wipe or key import throws, no restore marker remains.
        store.restoreUsername = export.username
        export.username
    }

    /** Скасування відновлення — очищує локальний стан. */
    suspend fun cancelRestore() {
        wipeLocal()
    }

    /**
     * Steps run in order on the IO dispatcher. Database clearing and notification cancelling are
     * wrapped so their failure does not stop the wipe, but an exception from the other steps ends
     * it early.
     */
    internal suspend fun wipeLocal() = withContext(Dispatchers.IO) {
        crypto.wipe()
        runCatching { db.clearAllTables() }
        media.clearCache()
        blocks.clear()
        store.clearSession()
        runCatching { NotificationManagerCompat.from(ctx).cancelAll() }
    }

    suspend fun devices(): List<DeviceInfoDto> = apiCall { api.devices() }.devices

    /**
     * Only the server is called; local state stays as it is even if the id equals store.deviceId.
     */
    suspend fun deleteDevice(id: String) { apiCall { api.deleteDevice(id) } }

    suspend fun me() = apiCall { api.me() }

    /** Зміна відображуваного імені; локально зберігається ім'я з відповіді сервера. */
    suspend fun updateName(name: String) {
        val r = apiCall { api.updateMe(UpdateMeReq(displayName = name.trim())) }
        store.displayName = r.user.displayName
    }

    suspend fun setDiscoverable(v: Boolean) {
        // Only the discoverable flag is sent; the response is discarded and nothing is stored
        // locally.
        apiCall { api.updateMe(UpdateMeReq(discoverable = v)) }
    }

    /** Зміна пароля. */
    suspend fun changePassword(current: String, new: String) {
        apiCall { api.changePassword(ChangePasswordReq(current, new)) }
    }

    /** Видалення акаунта: спершу на сервері, потім очищення локального стану. */
    suspend fun deleteAccount(password: String) {
        // If this server call fails, the wipe is skipped and local data remains.
        apiCall { api.deleteMe(DeleteMeReq(password)) }
        wipeLocal()
    }

    /** Device name shown in the account's device list. */
    private fun deviceName() = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
}
