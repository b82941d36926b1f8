/*
 * Keeps session identity, app settings, the new-device list and a database passphrase in one
 * SharedPreferences instance from openPrefs. Plain string properties go through str and put, where
 * assigning null deletes the key. Settings and new devices are mirrored in StateFlows loaded at
 * construction; their write methods save to prefs first and then publish, so observers see only
 * saved values. clearSession wipes identity and device data but keeps settings, blockedJson,
 * configJson and the passphrase.
 */
package vn.ua.messenger.data

import android.content.Context
import android.content.SharedPreferences
import vn.ua.messenger.data.SecureStoreKt.openPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Настройки приложения (локальные). */
data class AppSettings(
    val theme: Int = 0,                 // тема оформления
    val secureScreen: Boolean = true,   // защита экрана
    val hidePreviews: Boolean = true,   // скрывать текст превью
    val appLock: Boolean = false,       // блокировка приложения
    val readReceipts: Boolean = true,   // отправлять подтверждения прочтения
    val compressPhotos: Boolean = true, // сжимать фото
    val useTor: Boolean = false,        // использовать Tor
    // Приватность
    val lockTimeoutSec: Int = 30,       // таймаут авто-блокировки, сек
    val clearCacheOnLock: Boolean = true, // чистить кэш при блокировке
    val wipeAfterFailures: Int = 0,     // стирать данные после N неудачных входов (0=выкл)
    val clipboardClear: Boolean = false,// очищать буфер обмена
    val noPersonalizedKb: Boolean = false, // отключить персонализированное обучение клавиатуры
    val autoDeleteDays: Int = 0,        // автоудаление чатов через N дней (0=выкл)
    val notifyNewDevice: Boolean = true,// уведомлять о входе с нового устройства
)

/**
 * Локальное хранилище сессии и настроек.
 */
class SecureStore(ctx: Context) {
    /**
     * Declared before _settings and _newDevices, because property initializers run in order and
     * both read from prefs.
     */
    private val prefs: SharedPreferences = openPrefs(ctx)

    /**
     * Each string property reads and writes prefs on every access with no cached copy; setting
     * null removes the key.
     */
    var token: String?
        get() = str("token")
        set(v) = put("token", v)
    var deviceId: String?
        get() = str("deviceId")
        set(v) = put("deviceId", v)
    var userId: String?
        get() = str("userId")
        set(v) = put("userId", v)
    var username: String?
        get() = str("username")
        set(v) = put("username", v)
    /** Своё отображаемое имя. */
    var displayName: String?
        get() = str("displayName")
        set(v) = put("displayName", v)
    /** Идентификаторы своих устройств. */
    var ownDeviceIds: Set<String>?
        get() = prefs.getStringSet("own_devices", null)?.toSet()
        set(v) { prefs.edit().apply { if (v == null) remove("own_devices") else putStringSet("own_devices", v) }.apply() }
    /** JSON локального списка блокировки. */
    var blockedJson: String?
        get() = str("blockedJson")
        set(v) = put("blockedJson", v)
    var configJson: String?
        get() = str("configJson")
        set(v) = put("configJson", v)
    var restoreUsername: String?
        get() = str("restoreUsername")
        set(v) = put("restoreUsername", v)

    // --- Счётчик неудачных разблокировок ---
    var failedUnlocks: Int
        get() = prefs.getInt("failed_unlocks", 0)
        set(v) { prefs.edit().putInt("failed_unlocks", v).apply() }


    /**
     * Loaded once at construction; later changes reach it only through updateSettings, not through
     * direct prefs writes.
     */
    private val _settings = MutableStateFlow(readSettings())
    val settings: StateFlow<AppSettings> = _settings.asStateFlow()

    // --- Список новых/неизвестных устройств (локально) ---
    data class NewDevice(val id: String, val name: String, val platform: String, val at: Long)
    /**
     * Built from stored JSON at construction and replaced whole by addNewDevices,
     * dismissNewDevices and clearSession.
     */
    private val _newDevices = kotlinx.coroutines.flow.MutableStateFlow(readNewDevices())
    val newDevices: kotlinx.coroutines.flow.StateFlow<List<NewDevice>> = _newDevices.asStateFlow()

    /** Добавить новые устройства в историю (дедупликация по id). */
    @Synchronized
    fun addNewDevices(list: List<NewDevice>) {
        val cur = _newDevices.value
        // distinctBy keeps the first item per id, so stored entries win: current [A at 1] plus [A
        // at 5, B at 6] gives [A at 1, B at 6].
        val merged = (cur + list).distinctBy { it.id }
        // The whole merged list is re-serialized each time, with the id, name, platform and at
        // keys that readNewDevices expects.
        val arr = org.json.JSONArray()
        merged.forEach { d ->
            arr.put(org.json.JSONObject()
                .put("id", d.id).put("name", d.name).put("platform", d.platform).put("at", d.at))
        }
        put("new_devices", arr.toString())
        // @Synchronized keeps two concurrent addNewDevices calls from each merging against the
        // same old list and losing the other's devices.
        _newDevices.value = merged
    }

    /** Пометить предупреждения просмотренными (очистить список). Свои устройства НЕ удаляет. */
    fun dismissNewDevices() {
        put("new_devices", null)
        _newDevices.value = emptyList()
    }

    private fun readNewDevices(): List<NewDevice> = try {
        // A missing key yields "[]"; malformed JSON or any entry lacking a field throws, and the
        // catch then returns an empty list, dropping every entry.
        val arr = org.json.JSONArray(prefs.getString("new_devices", "[]"))
        (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            NewDevice(o.getString("id"), o.getString("name"),
                o.getString("platform"), o.getLong("at"))
        }
    } catch (_: Exception) { emptyList() }

    /** Стереть сессию с устройства. */
    fun clearSession() {
        // All keys go through one editor so they are removed together; the device flow is reset to
        // match, while _settings keeps its value.
        prefs.edit()
            .remove("token").remove("deviceId").remove("userId")
            .remove("username").remove("displayName").remove("restoreUsername")
            .remove("own_devices").remove("new_devices").remove("failed_unlocks")
            .apply()
        _newDevices.value = emptyList()
    }

    /**
     * Callers pass a transform of the current value, e.g. { it.copy(useTor = true) }; every field
     * is rewritten, not only the changed one.
     */
    fun updateSettings(f: (AppSettings) -> AppSettings) {
        val n = f(_settings.value)
        // Key names here must stay paired with readSettings, or a saved value reads back as its
        // default.
        prefs.edit()
            .putInt("s_theme", n.theme)
            .putBoolean("s_secure", n.secureScreen)
            .putBoolean("s_hide", n.hidePreviews)
            .putBoolean("s_lock", n.appLock)
            .putBoolean("s_receipts", n.readReceipts)
            .putBoolean("s_compress", n.compressPhotos)
            .putBoolean("s_tor", n.useTor)
            .putInt("s_lock_timeout", n.lockTimeoutSec)
            .putBoolean("s_clear_on_lock", n.clearCacheOnLock)
            .putInt("s_wipe_fail", n.wipeAfterFailures)
            .putBoolean("s_clip_clear", n.clipboardClear)
            .putBoolean("s_kb_nopers", n.noPersonalizedKb)
            .putInt("s_autodel", n.autoDeleteDays)
            .putBoolean("s_notify_dev", n.notifyNewDevice)
            .apply()
        _settings.value = n
    }

    /**
     * Each default mirrors the AppSettings constructor default, so a fresh install reads the same
     * values as AppSettings().
     */
    private fun readSettings() = AppSettings(
        theme = prefs.getInt("s_theme", 0),
        secureScreen = prefs.getBoolean("s_secure", true),
        hidePreviews = prefs.getBoolean("s_hide", true),
        appLock = prefs.getBoolean("s_lock", false),
        readReceipts = prefs.getBoolean("s_receipts", true),
        compressPhotos = prefs.getBoolean("s_compress", true),
        useTor = prefs.getBoolean("s_tor", false),
        lockTimeoutSec = prefs.getInt("s_lock_timeout", 30),
        clearCacheOnLock = prefs.getBoolean("s_clear_on_lock", true),
        wipeAfterFailures = prefs.getInt("s_wipe_fail", 0),
        clipboardClear = prefs.getBoolean("s_clip_clear", false),
        noPersonalizedKb = prefs.getBoolean("s_kb_nopers", false),
        autoDeleteDays = prefs.getInt("s_autodel", 0),
        notifyNewDevice = prefs.getBoolean("s_notify_dev", true),
    )

    private fun str(k: String): String? = prefs.getString(k, null)

    private fun put(k: String, v: String?) {
        prefs.edit().apply { if (v == null) remove(k) else putString(k, v) }.apply()
    }

    /**
     * Случайный 32-байтный пароль шифрования БД, уникальный для установки.
     * Генерируется при первом запуске и хранится в prefs. Возвращается как байты.
     */
    @Synchronized
    fun dbPassphrase(): ByteArray {
        // Reused on every later call; clearSession does not remove db_pass, so it survives logout.
        val cur = str("db_pass")
        if (cur != null) return cur.toByteArray()
        // 32 random bytes become 64 hex characters, two per byte, e.g. -1 gives "ff" and 10 gives
        // "0a"; both paths return that text's bytes.
        val bytes = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
        // Храним как hex-строку.
        val str = bytes.joinToString("") { "%02x".format(it) }
        // commit writes synchronously, so the value is stored before it is returned; @Synchronized
        // keeps concurrent first calls on this instance from creating two different values.
        prefs.edit().putString("db_pass", str).commit()
        return str.toByteArray()
    }

}
