/*
 * Runs a Tor daemon through the kmp-tor runtime and reports its progress to a Listener. The
 * runtime is built lazily on the first start or stop call, with work and cache directories named
 * "torservice" under the app's files and cache folders. Observers forward daemon state, SOCKS
 * listener changes, warning-level log lines and errors. Tor picks the SOCKS port itself, so
 * callers learn it only through onSocksPort.
 */
package vn.ua.messenger.tor

import android.content.Context
import io.ixvilix.kmp.tor.resource.exec.tor.ResourceLoaderTorExec
import io.ixvilix.kmp.tor.runtime.Action
import io.ixvilix.kmp.tor.runtime.Action.Companion.executeAsync
import io.ixvilix.kmp.tor.runtime.RuntimeEvent
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.core.OnEvent
import io.ixvilix.kmp.tor.runtime.core.config.TorOption
import java.io.File

/**
 * Тонкая обёртка над `io.ixvilix:kmp-tor:runtime`: запускает Tor-демон
 * и сообщает через [Listener] его состояние, логи, ошибки и SOCKS-порт
 * (порт выбирается автоматически).
 */
class TorEngine(private val ctx: Context, private val listener: Listener) {

    interface Listener {
        /**
         * starting, on and bootstrap come straight from the daemon state in each STATE event.
         */
        fun onState(starting: Boolean, on: Boolean, bootstrap: Int)
        fun onSocksPort(port: Int?)
        fun onLog(line: String)
        fun onError(message: String)
    }

    private val runtime: TorRuntime by lazy {
        val environment = TorRuntime.Environment.Builder(
            workDirectory = File(ctx.filesDir, "torservice"),
            cacheDirectory = File(ctx.cacheDir, "torservice"),
            loader = ResourceLoaderTorExec::getOrCreate,
        )

        TorRuntime.Builder(environment) {
            // Колбэки вызываются напрямую (Immediate), без переключения потока.
            observerStatic(RuntimeEvent.STATE, OnEvent.Executor.Immediate) { st ->
                listener.onState(
                    starting = st.daemon.isStarting,
                    on = st.daemon.isOn,
                    bootstrap = st.daemon.bootstrap,
                )
            }
            // Only the first SOCKS listener is reported; null is passed when the list holds none.
            observerStatic(RuntimeEvent.LISTENERS, OnEvent.Executor.Immediate) { l ->
                listener.onSocksPort(l.socks.firstOrNull()?.port?.value)
            }
            observerStatic(RuntimeEvent.LOG.WARN, OnEvent.Executor.Immediate) { line ->
                listener.onLog(line)
            }
            // An error without a message is reported by its class's simple name.
            observerStatic(RuntimeEvent.ERROR, OnEvent.Executor.Immediate) { t ->
                listener.onError(t.message ?: t.javaClass.simpleName)
            }
            // SOCKS-порт выбирается автоматически.
            config { _ ->
                configure(TorOption.__SocksPort) { auto() }
            }
        }
    }

    /** Запускает демон; остановка — [stop]. */
    suspend fun start() {
        runtime.executeAsync(Action.StartDaemon)
    }

    suspend fun stop() {
        runtime.executeAsync(Action.StopDaemon)
    }
}
