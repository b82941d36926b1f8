package vn.ua.messenger.tor

import android.content.Context
import android.util.Log
import vn.ua.messenger.R
import vn.ua.messenger.data.SecureStore
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Wraps the embedded Tor lifecycle.
 *
 * The UI binds to [status] and never blocks on start/stop. Start, stop and restart run on a
 * background scope and are serialized by a mutex. Progress comes from [TorEngine], and a
 * timeout watchdog makes a stuck or dead start land in ERROR.
 */
class TorManager(
    private val ctx: Context,
    private val store: SecureStore,
) {
    data class Raw(
        val starting: Boolean = false,
        val on: Boolean = false,
        val percent: Int = 0,
        val socks: Int? = null,
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the later start/stop
     * calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()

    private val _status = MutableStateFlow(TorStatus(enabled = store.settings.value.useTor))
    val status = _status.asStateFlow()

    // Live raw bootstrap facts from TorEngine; _status is derived from these + enabled.
    @Volatile private var raw = Raw()
    // Bootstrap watchdog: moves the status to ERROR if Tor is not ready in time.
    @Volatile private var watchdog: Job? = null
    // Last Tor log line, used as the failure reason when the process dies.
    @Volatile private var lastTorLog: String? = null
    // Suppresses the "tor process died" handler during an intentional stop/restart.
    @Volatile private var stopping = false

    // Invoked whenever Tor is switched on or off.
    @Volatile
    var onModeChanged: (() -> Unit)? = null

    private val engine = TorEngine(ctx, object : TorEngine.Listener {
        override fun onState(starting: Boolean, on: Boolean, percent: Int) = handleState(starting, on, percent)
        override fun onSocksPort(port: Int?) = handleSocks(port)
        override fun onLog(line: String) {
            // Bounded because this line may become the user-visible error.
            lastTorLog = line.take(160)
            Log.w(TAG, "tor: $line")
        }

        override fun onError(message: String) = handleError(message)
    })

    val enabled: Boolean get() = _status.value.enabled
    val isReady: Boolean get() = _status.value.isReady

    /** Arms (or re-arms) the bootstrap watchdog: a stuck start becomes ERROR. */
    private fun armWatchdog() {
        // Only one timer lives at a time, so a re-arm restarts the full timeout.
        watchdog?.cancel()
        watchdog = scope.launch {
            delay(BOOTSTRAP_TIMEOUT_MS)
            // Checked when the timer fires. If Tor is disabled or already ready by then, it does
            // nothing.
            if (enabled && !isReady) fail(ctx.getString(R.string.tor_timeout))
        }
    }

    /** Moves to ERROR with [msg] unless Tor is switched off. */
    private fun fail(msg: String) {
        _status.update { st ->
            if (st.enabled) st.copy(phase = TorPhase.ERROR, error = msg) else st
        }
    }

    /** Records [msg] as the error unless Tor is switched off or already READY. */
    private fun handleError(msg: String) {
        // Changes only the error text, never the phase.
        _status.update { st ->
            if (st.enabled && st.phase != TorPhase.READY) st.copy(error = msg) else st
        }
    }

    /** The SOCKS port changed — update the port, then derive the phase. */
    @Synchronized private fun handleSocks(port: Int?) {
        raw = raw.copy(socks = port)
        publishFromRaw()
    }

    // Synchronized with handleSocks and start: each copies raw and writes it back.
    @Synchronized private fun handleState(starting: Boolean, on: Boolean, percent: Int) {
        val wasAlive = raw.starting || raw.on
        // Drops the SOCKS port whenever the engine is not on, so a stale port cannot later combine
        // with a new on and yield READY before a fresh port arrives.
        raw = raw.copy(starting = starting, on = on, percent = percent, socks = if (on) raw.socks else null)
        publishFromRaw()
        // Process was alive then died without a requested stop ⇒ fail fast.
        if (wasAlive && !starting && !on && !stopping && enabled) {
            watchdog?.cancel()
            fail(lastTorLog ?: ctx.getString(R.string.tor_died))
        }
    }

    /** Re-derives [status] from the live [raw] facts. */
    private fun publishFromRaw() {
        val r = raw
        _status.update { st ->
            if (!st.enabled) {
                // When disabled, the raw facts are ignored and everything is cleared.
                st.copy(phase = TorPhase.OFF, percent = 0, socksPort = null, error = null)
            } else {
                val phase = when {
                    // READY needs all three facts together. For example, on at 100% with no port
                    // yet stays BOOTSTRAPPING.
                    r.on && r.percent >= 100 && r.socks != null -> TorPhase.READY
                    r.on -> TorPhase.BOOTSTRAPPING
                    // ERROR sticks only while no start is in progress; once starting is set
                    // again, the phase falls back to STARTING.
                    st.phase == TorPhase.ERROR && st.error != null && !r.starting -> TorPhase.ERROR
                    else -> TorPhase.STARTING
                }
                st.copy(
                    phase = phase,
                    percent = r.percent,
                    socksPort = if (r.on) r.socks else null,
                    error = if (phase == TorPhase.READY) null else st.error,
                )
            }
        }
    }

    private fun start() {
        scope.launch {
            lock.withLock { // serializes with stop()/restart()
                try {
                    synchronized(this@TorManager) {
                        raw = raw.copy(starting = true)
                        publishFromRaw()
                    }
                    // Armed before the start, so a start that hangs also times out into ERROR.
                    armWatchdog()
                    engine.start()
                } catch (t: Throwable) {
                    Log.w(TAG, "start failed: ${t.javaClass.simpleName}")
                    watchdog?.cancel()
                    fail(t.message ?: t.javaClass.simpleName)
                }
            }
        }
    }

    private fun stop() {
        watchdog?.cancel()
        scope.launch {
            lock.withLock {
                stopping = true // suppress the death-handler during intentional stop
                try {
                    engine.stop()
                } catch (t: Throwable) {
                    Log.w(TAG, "stop failed: ${t.javaClass.simpleName}")
                }
                stopping = false
                // On stop, NULL facts + NULL SOCKS port BEFORE deriving — else the old on+socks
                // would re-compute READY.
                raw = Raw()
                publishFromRaw()
            }
        }
    }

    /** Suspends until Tor is ready, for at most [timeoutMs]; returns whether it became ready. */
    suspend fun awaitReady(timeoutMs: Long): Boolean {
        // withTimeoutOrNull yields null only on timeout, because first() returns a non-null
        // status.
        if (isReady) return true
        return withTimeoutOrNull(timeoutMs) {
            _status.first { it.isReady }
        } != null
    }

    /** Stops the engine, clears the state and the error, then starts again. */
    fun restart() {
        if (!enabled) return
        scope.launch {
            lock.withLock {
                stopping = true
                try {
                    engine.stop()
                } catch (t: Throwable) {
                    Log.w(TAG, "stop failed: ${t.javaClass.simpleName}")
                }
                stopping = false
                lastTorLog = null
                // `starting = true` keeps the publish below from re-deriving ERROR, and the next
                // line clears the old error as well.
                raw = Raw(starting = true)
                _status.update { it.copy(error = null) }
                publishFromRaw()
            }
            // start() launches its own coroutine that takes the lock, so it runs only after the
            // block above has released it.
            start()
        }
    }

    /** Direct connection when Tor is off, else the local SOCKS proxy; port 1 stands in until Tor is ready. */
    fun selectProxies(): List<Proxy> {
        val st = _status.value
        if (!st.enabled) return listOf(Proxy.NO_PROXY)
        val port = if (st.phase == TorPhase.READY) st.socksPort ?: 1 else 1
        val addr = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))
        return listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress(addr, port)))
    }

    fun setEnabled(on: Boolean) {
        // The setting is persisted before the in-memory flag changes.
        store.updateSettings { it.copy(useTor = on) }
        _status.update { it.copy(enabled = on) }
        // On Tor-OFF we invalidate ALL old Tor facts + clear socksPort (snapshot/derived
        // model). Do not "keep last known" — an old port-only would re-compute to READY/Active.
        if (!on) raw = Raw()
        publishFromRaw()
        scope.launch {
            // A throwing callback must not skip the start/stop below.
            runCatching { onModeChanged?.invoke() }
            if (on) start() else stop()
        }
    }

    fun startIfEnabled() {
        if (enabled) start()
    }

    companion object {
        private const val TAG = "Tor"

        private const val BOOTSTRAP_TIMEOUT_MS = 120_000L // 120s: bootstrap watchdog
    }
}
