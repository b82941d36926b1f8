/*
 * Runs sign-in, registration and backup-key import for the auth screen, each as a coroutine in
 * viewModelScope. submit and importKeys set busy to true and clear error first, store errText of
 * any exception in error, and reset busy in finally. restore holds the username of keys being
 * restored: importKeys sets it from the repository result, and a successful submit or
 * cancelRestore clears it. Config is refreshed once, when the model is created.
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
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.ConfigRepository
import vn.ua.messenger.tor.TorManager

/** Login, registration and key restore for AuthScreen. */
class AuthViewModel(
    private val auth: AuthRepository,
    private val cfg: ConfigRepository,
    torManager: TorManager,
    private val ctx: Context,
) : ViewModel() {
    val config = cfg.config
    val tor = torManager.status
    val busy = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    /** Username of the keys restored from a backup file; null when nothing is being restored. */
    val restore = MutableStateFlow(auth.restoreUsername)

    init {
        viewModelScope.launch { cfg.refresh() }
    }

    fun submit(register: Boolean, username: String, name: String, pass: String, invite: String, onDone: () -> Unit) {
        viewModelScope.launch {
            busy.value = true
            error.value = null
            try {
                // A blank or whitespace-only invite is passed as null; any other invite is
                // trimmed, e.g. " ab " becomes "ab".
                if (register) auth.register(username, name, pass, invite.trim().ifEmpty { null })
                else auth.login(username, pass)
                // This is reached only when register or login returns without throwing, and onDone
                // runs after restore is cleared.
                restore.value = null
                onDone()
            } catch (e: Exception) {
                error.value = errText(e)
            } finally {
                busy.value = false
            }
        }
    }

    /** Reads the backup file at [uri] and restores its keys with [password]. */
    fun importKeys(uri: Uri, password: CharArray) {
        viewModelScope.launch {
            busy.value = true
            error.value = null
            try {
                // The file is read on the IO dispatcher. If openInputStream returns null, the
                // AppException is reported through error like any other failure.
                val bytes = withContext(Dispatchers.IO) {
                    ctx.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        ?: throw AppException("io", "Не вдалося відкрити вибраний файл.")
                }
                restore.value = auth.importKeys(bytes, password)
            } catch (e: Exception) {
                error.value = errText(e)
            } finally {
                // Zeroed in finally, so the caller's password array is wiped whether the import
                // succeeded or threw.
                password.fill('\u0000')
                busy.value = false
            }
        }
    }

    /**
     * Unlike the other actions, this one sets neither busy nor error; restore is cleared only
     * after the repository call returns.
     */
    fun cancelRestore() {
        viewModelScope.launch {
            auth.cancelRestore()
            restore.value = null
        }
    }
}
