package vn.ua.messenger.data

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppLock(
    private val ctx: Context,
    private val store: SecureStore,
    private val media: MediaRepository,
    private val auth: AuthRepository,
    private val events: SessionEvents,
) {
    val locked = MutableStateFlow(false)
    @Volatile
    var initialized = false
    @Volatile
    var external = false


    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun beginExternal() {
        external = true
    }

    fun lockNow() {
        // Returning early keeps scrub from running again when lock is requested while already
        // locked.
        if (locked.value) return
        locked.value = true
        scrub()
    }

    fun unlocked() {
        // Resetting here means the wipe limit counts only consecutive failures.
        store.failedUnlocks = 0
        locked.value = false
    }

    // Wipes local data and forces a logout once the configured number of failed unlocks is reached.
    fun onBiometricFailure(): Boolean {
        val limit = store.settings.value.wipeAfterFailures
        // A limit of zero or less turns wiping off and leaves the counter untouched.
        if (limit <= 0) return false
        val failures = store.failedUnlocks + 1
        store.failedUnlocks = failures
        // With limit 3, the first two failures return false, and the third starts the wipe and
        // returns true.
        if (failures < limit) return false
        // The caller gets true before the wipe has finished. A failing wipe is swallowed, and the
        // counter reset, unlock and logout still happen.
        scope.launch {
            runCatching { auth.wipeLocal() }
            store.failedUnlocks = 0
            locked.value = false
            events.forceLogout.tryEmit(Unit)
        }
        return true
    }

    fun scrub() {
        if (store.settings.value.clearCacheOnLock) {
            scope.launch { runCatching { media.clearDecrypted() } }
        }
        // Empties both levels of the in-memory cache.
        runCatching {
            // A failing cache throws inside runCatching, so locking never fails on cache errors.
            coil.Coil.imageLoader(ctx).memoryCache?.clear()
        }
    }
}
