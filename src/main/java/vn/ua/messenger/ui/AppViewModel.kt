package vn.ua.messenger.ui

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.call.RingtonePlayer
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.ConfigRepository
import vn.ua.messenger.data.ConnState
import vn.ua.messenger.data.ConnectionMonitor
import vn.ua.messenger.data.DeviceWatcher
import vn.ua.messenger.data.KeyMaintenance
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.SessionEvents
import vn.ua.messenger.tor.TorManager

/**
 * App-scoped state shared by every screen: the login flag, config refreshes, key and list
 * maintenance, delivery polling and the incoming-call ringer.
 *
 * The background work lives under [viewModelScope] and is cancelled on cleanup.
 */
class AppViewModel(
    private val auth: AuthRepository,
    private val chat: ChatRepository,
    private val keys: KeyMaintenance,
    private val configRepo: ConfigRepository,
    private val store: SecureStore,
    events: SessionEvents,
    /** App-scoped call signaling. */
    val calls: CallSignals,
    private val ringer: RingtonePlayer,
    private val blocks: BlockRepository,
    private val history: CallHistory,
    private val torManager: TorManager,
    private val monitor: ConnectionMonitor,
    private val deviceWatcher: DeviceWatcher,
) : ViewModel() {

    /** The current user's settings. */
    val settings = store.settings

    /** Server config from the repository; refreshed on start and whenever Tor becomes ready. */
    private val config = configRepo.config

    val loggedIn = MutableStateFlow(auth.isLoggedIn)

    init {
        // Server-forced logout: wipe local state and drop to the login root.
        viewModelScope.launch {
            events.forceLogout.collect {
                // Local state is wiped before the flag flips.
                auth.wipeLocal()
                loggedIn.value = false
            }
        }
        // Refresh the server config on start.
        viewModelScope.launch { configRepo.refresh() }
        // ...and again whenever Tor becomes ready.
        viewModelScope.launch {
            // The refresh fires only on a not-ready to ready transition. Repeated "ready"
            // emissions are dropped.
            torManager.status
                .map { it.isReady }
                .distinctUntilChanged()
                .filter { it }
                .collect { configRepo.refresh() }
        }
        // Ring only while an incoming call is pending AND the app is visible.
        viewModelScope.launch {
            calls.incoming.combine(ProcessLifecycleOwner.get().lifecycle.currentStateFlow) { call, state ->
                val visible = state
                    .isAtLeast(Lifecycle.State.STARTED)
                // Read again whenever the call or the app's visibility changes.
                call != null && visible
            }.collect { ring -> if (ring) ringer.start() else ringer.stop() }
        }
    }

    /**
     * Decline an incoming call: clear it, record it in the call history, and for a direct call
     * tell the caller "end".
     */
    fun declineCall(c: IncomingCall) = viewModelScope.launch {
        // The call is cleared before any suspending call, so the ringer collector stops ringing
        // right away.
        calls.incoming.value = null
        history.decline(c.conversationId)
        // A null call info sends no signal. Only "direct" calls notify the caller.
        if (chat.callInfo(c.conversationId)?.second == "direct") {
            runCatching { chat.sendCallSignal(c.conversationId, "end", c.video) }
        }
    }

    /**
     * One-shot maintenance: run key maintenance, re-fetch the block list, and refresh the
     * conversation list. A failing step is only logged.
     */
    fun maintenance() = viewModelScope.launch {
        // Each step is guarded on its own, so one failure does not skip the rest.
        try { keys.run() } catch (e: Exception) { Log.w("Keys", "maintenance failed: ${e.javaClass.simpleName}") }
        try { blocks.refresh() } catch (e: Exception) { Log.w("Blocks", "refresh failed: ${e.javaClass.simpleName}") }
        try { chat.refreshConversations() } catch (e: Exception) { Log.w("Chats", "refresh failed: ${e.javaClass.simpleName}") }
    }

    /** Run the device check; failures other than cancellation are ignored. */
    suspend fun checkDevices() { try { deviceWatcher.check() } catch (e: CancellationException) { throw e } catch (_: Exception) {} }

    /**
     * One delivery tick: drain the inbox, flush the outbox and mark the connection online.
     * Returns whether new messages arrived.
     */
    suspend fun poll(): Boolean = try {
        // If the inbox sync throws, the outbox flush and the CONNECTED update are both skipped.
        val sent = chat.syncInbox()
        chat.sendPending()
        monitor.state.value = ConnState.CONNECTED
        // The returned flag comes from the inbox count only. Messages flushed by sendPending do
        // not count.
        sent > 0
    } catch (e: CancellationException) {
        throw e // keep cancellation intact, nothing to log
    } catch (e: AppException) {
        // Only network errors, "tor_not_ready" and HTTP 5xx mark the connection offline. Other
        // server errors leave the state as it was.
        if (e.isNetwork || e.code == "tor_not_ready" || e.http >= 500) monitor.state.value = ConnState.OFFLINE
        Log.w("Poll", "poll failed: ${e.code}")
        false
    } catch (e: Exception) {
        Log.w("Poll", "poll failed: ${e.javaClass.simpleName}")
        false
    }

    /** Purge messages past their expiry across the on-device store. */
    suspend fun purgeExpired() {
        try { chat.purgeExpired() } catch (e: CancellationException) { throw e } catch (_: Exception) { /* next tick */ }
    }

    /**
     * The connection loop while the activity is started: one maintenance pass and device check,
     * then a delivery tick every few seconds (at once again while messages keep arriving), each
     * followed by the expiry purge. Ends only by cancellation.
     */
    suspend fun connect() {
        maintenance()
        checkDevices()
        while (true) {
            val more = poll()
            purgeExpired()
            delay(if (more) 0L else POLL_MS)
        }
    }

    /** A ring lasts a minute from the offer; an unanswered call still showing then is cleared. */
    fun onIncomingCall(c: IncomingCall) = viewModelScope.launch {
        delay(c.at + RING_MS - System.currentTimeMillis())
        if (calls.incoming.value == c) calls.incoming.value = null
    }

    fun setLoggedIn(value: Boolean) {
        loggedIn.value = value
    }

    override fun onCleared() {
        // The ringer collector is cancelled with the scope, so nothing else stops a ringtone that
        // is playing.
        ringer.stop()
    }

    private companion object {
        const val POLL_MS = 5_000L
        const val RING_MS = 60_000L
    }
}
