/*
 * Holds the state of the settings screen as state flows that the UI observes, and runs repository
 * calls in viewModelScope. Several actions follow one pattern: set busy, clear error, call the
 * repository, then either invoke the onDone callback or store errText of the exception in error,
 * and finally reset busy. The settings and config flows are taken directly from the store and the
 * config repository. The discoverable flag is loaded once at creation and then changed
 * optimistically.
 */
package vn.ua.messenger.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.AppLock
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.ConfigRepository
import vn.ua.messenger.data.MediaRepository
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.AppSettings
import vn.ua.messenger.data.DeviceInfoDto

class SettingsViewModel(
    private val auth: AuthRepository,
    private val media: MediaRepository,
    val store: SecureStore,
    cfg: ConfigRepository,
    private val ctx: Context,
    val lock: AppLock,
) : ViewModel() {
    /**
     * Set to true only after a key export has been fully written, and reset to false when the next
     * export starts.
     */
    val keysExported = MutableStateFlow(false)
    val settings = store.settings
    val config = cfg.config
    val devices = MutableStateFlow<List<DeviceInfoDto>>(emptyList())
    val error = MutableStateFlow<String?>(null)
    val busy = MutableStateFlow(false)
    val name = MutableStateFlow(auth.displayName ?: "")
    val discoverable = MutableStateFlow(true)

    /**
     * Loads the server-side discoverable flag once; a failure is silently ignored, so the flag
     * keeps its default of true.
     */
    init {
        viewModelScope.launch {
            try {
                discoverable.value = auth.me().discoverable
            } catch (_: Exception) {
            }
        }
    }

    fun update(f: (AppSettings) -> AppSettings) {
        store.updateSettings(f)
    }

    /** Shows the new value at once and restores the old one if the server call fails. */
    fun setDiscoverable(v: Boolean) {
        val old = discoverable.value
        discoverable.value = v
        viewModelScope.launch {
            try {
                auth.setDiscoverable(v)
            } catch (e: Exception) {
                discoverable.value = old
                error.value = errText(e)
            }
        }
    }

    fun loadDevices() = viewModelScope.launch {
        try {
            // Replaces the whole list on success; on failure the previously loaded list stays as
            // it was.
            devices.value = auth.devices()
        } catch (e: Exception) {
            error.value = errText(e)
        }
    }

    fun clearCache() {
        media.clearCache()
    }

    fun logout(onDone: () -> Unit) = viewModelScope.launch {
        // busy is set for the duration of the logout, and onDone runs only after auth.logout()
        // returns.
        busy.value = true
        auth.logout()
        busy.value = false
        onDone()
    }

    fun rename(n: String) = viewModelScope.launch {
        try {
            auth.updateName(n)
            // The trimmed name is stored only after the server accepts the update, so a failed
            // rename leaves the shown name unchanged.
            name.value = n.trim()
        } catch (e: Exception) {
            error.value = errText(e)
        }
    }

    fun changePassword(
        cur: String,
        new: String,
        onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            busy.value = true
            // Clearing error first keeps a message from an earlier action from being shown
            // alongside this one.
            error.value = null
            try {
                auth.changePassword(cur, new)
                // onDone runs only on success; busy is cleared after either outcome.
                onDone()
            } catch (e: Exception) {
                error.value = errText(e)
            }
            busy.value = false
        }
    }

    fun deleteAccount(
        pw: String,
        onDone: () -> Unit,
    ) = viewModelScope.launch {
        busy.value = true
        error.value = null
        try {
            auth.deleteAccount(pw)
            onDone()
        } catch (e: Exception) {
            error.value = errText(e)
        }
        busy.value = false
    }

    fun deleteDevice(
        id: String,
    ) = viewModelScope.launch {
        try {
            auth.deleteDevice(id)
            // Reloads the full list from the server instead of removing the entry locally, so the
            // list matches the server's state.
            devices.value = auth.devices()
        } catch (e: Exception) {
            error.value = errText(e)
        }
    }

    /** Exports the keys with [password] and writes them to the file at [uri]. */
    fun exportKeys(
        uri: Uri,
        password: CharArray,
    ) {
        viewModelScope.launch {
            busy.value = true
            error.value = null
            // Reset so that observers see true only for this export, not a previous one.
            keysExported.value = false
            try {
                // The export call runs on the launch's dispatcher; only the file write is moved to
                // the IO dispatcher.
                val bytes = auth.exportKeys(password)
                withContext(Dispatchers.IO) {
                    // Mode "wt" truncates an existing file, so a shorter export leaves no old
                    // bytes behind. A null stream falls through to the throw, because use
                    // returns Unit otherwise.
                    ctx.contentResolver.openOutputStream(uri, "wt")?.use { it.write(bytes) }
                        ?: throw AppException("io", "Не вдалося записати файл.")
                }
                keysExported.value = true
            } catch (e: Exception) {
                error.value = errText(e)
            } finally {
                // Wipe the passphrase from memory.
                password.fill('\u0000')
                busy.value = false
            }
        }
    }

    /** Minimum password length from the config, 10 when none is loaded. */
    val passMin: Int get() = config.value?.passwordMinLength ?: 10
    /**
     * Empty when no username is known, so myId becomes just "@".
     */
    val username: String get() = auth.username ?: ""

    /** The handle shown under the name in the settings header. */
    val myId: String get() = "@$username"
}
