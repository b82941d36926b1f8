// Stand-in for kmp-tor's runtime internals (io.matthewnelson.kmp.tor.runtime.internal, here under io.ixvilix),
// which this mirror doesn't serve. Own code written from the project's callers: it runs Debian's tor as a
// process (torrc written to the work directory, SOCKS port on 127.0.0.1, owned by this JVM's process) and
// follows tor's stdout: "Opened Socks listener ... on 127.0.0.1:PORT" gives the SOCKS listener,
// "Bootstrapped NN%" the progress, [warn]/[err] lines reach LOG.WARN, and an exit nobody asked for turns the
// daemon Off. Also the static entries that the project's internal fragments call.
package io.ixvilix.kmp.tor.runtime.internal

import io.ixvilix.kmp.process.internal.JvmProcess
import io.ixvilix.kmp.tor.runtime.Action
import io.ixvilix.kmp.tor.runtime.AbstractTorRuntime
import io.ixvilix.kmp.tor.runtime.ActionJob
import io.ixvilix.kmp.tor.runtime.ConfigCallback
import io.ixvilix.kmp.tor.runtime.FileID
import io.ixvilix.kmp.tor.runtime.Lifecycle
import io.ixvilix.kmp.tor.runtime.RuntimeEvent
import io.ixvilix.kmp.tor.runtime.TorCmdJob
import io.ixvilix.kmp.tor.runtime.TorListeners
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.TorState
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.TorEvent
import io.ixvilix.kmp.tor.runtime.core.config.TorConfig
import io.ixvilix.kmp.tor.runtime.core.net.IPSocketAddress
import io.ixvilix.kmp.tor.runtime.core.net.Port
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class RealTorRuntime internal constructor(scope: TorRuntime.BuilderScope) :
    AbstractTorRuntime(scope.observers), FileID {

    final override val environment: TorRuntime.Environment = scope.environment
    private val configs = scope.configs.toList()
    override val fid: String get() = environment.workDirectory.name

    val processor = ActionProcessor(this)
    @Volatile private var daemon: TorDaemon? = null
    @Volatile private var bootstrap = 0
    private val listeners = object : TorListeners.AbstractManager() {
        override fun notify(listeners: TorListeners) = this@RealTorRuntime.notify(RuntimeEvent.LISTENERS, listeners)
    }

    /**
     * Only Action jobs are taken here, and processor runs them. kmp-tor's runtime also sends
     * TorCmd jobs to tor over a control connection, which this stub does not open.
     */
    override fun enqueue(action: Action, onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>): EnqueuedJob =
        processor.enqueue(action, onFailure, onSuccess)

    private fun state(daemon: TorState.Daemon) = notify(RuntimeEvent.STATE, TorState(daemon))

    /** The caller's config blocks, then the defaults. */
    internal fun torrc(): TorConfig = TorConfig.build {
        configs.forEach { it(this, environment) }
        with(ConfigCallback.Defaults) { invoke(environment) }
    }

    /** Starts tor; returns once it has opened its listeners, throws if it exits or the start is cancelled. */
    internal fun startDaemon(started: ActionJob.Started) {
        if (daemon != null) return
        val exe = environment.torResource.executable
        if (!exe.canExecute()) throw IOException("tor executable not found: $exe")
        val work = environment.workDirectory.apply { mkdirs() }
        // tor makes its own data and cache directories, private to it
        environment.cacheDirectory.parentFile?.mkdirs()
        val torrc = File(work, "torrc").apply { writeText(torrc().text()) }
        val defaults = File(work, "torrc-defaults").apply { writeText("") }

        bootstrap = 0
        state(TorState.Daemon.Starting)
        val d = TorDaemon()
        daemon = d
        try {
            d.process = JvmProcess.start(
                listOf(exe.path, "--defaults-torrc", defaults.path, "-f", torrc.path),
                work,
                { line -> d.lastLine = line; onOutput(this, line) },
                { if (!d.stopping) onDied(d) },
            )
        } catch (t: Throwable) {
            onDied(d)
            throw t
        }
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(START_TIMEOUT_S)
        // kmp-tor learns that tor is up over its control connection. Here the latch is released by
        // whichever comes first of the Opened Socks listener line and a Bootstrapped line read
        // from stdout in onTorEvent, so the start can return before bootstrap reaches 100.
        while (!d.up.await(100, TimeUnit.MILLISECONDS)) {
            val failure: Throwable = started.cancellation
                ?: (if (daemon !== d) IOException("tor exited: ${d.lastWarn ?: d.lastLine ?: "code ${d.process?.exitCode()}"}") else null)
                ?: (if (System.nanoTime() > deadline) IOException("tor did not open its listeners in ${START_TIMEOUT_S}s") else null)
                ?: continue
            stopDaemon()
            throw failure
        }
    }

    /** Stops tor (SIGTERM, then SIGKILL) and waits until it has gone. */
    internal fun stopDaemon() {
        val d = synchronized(this) { daemon?.also { it.stopping = true } } ?: return
        state(TorState.Daemon.Stopping)
        d.process?.let { JvmProcess.`access$destroy`(it) }
        detach(d)
    }

    /** Tor exited without being asked to. */
    private fun onDied(d: TorDaemon) = detach(d)

    private fun detach(d: TorDaemon) {
        synchronized(this) {
            if (daemon !== d) return
            daemon = null
        }
        listeners.onClosed()
        state(TorState.Daemon.Off)
    }

    private fun onTorEvent(event: TorEvent, line: String) {
        if (event !== TorEvent.NOTICE) {
            daemon?.lastWarn = line
            notify(RuntimeEvent.LOG.WARN, line)
            return
        }
        notify(RuntimeEvent.LOG.DEBUG, line)
        val d = daemon ?: return
        // The start returns only after the state and the listener have been reported.
        SOCKS.find(line)?.let { m ->
            state(TorState.Daemon.On(bootstrap))
            listeners.onSocksOpened(IPSocketAddress(m.groupValues[1], Port(m.groupValues[2].toInt())))
            d.up.countDown()
            return
        }
        BOOTSTRAPPED.find(line)?.let { m ->
            bootstrap = m.groupValues[1].toInt()
            state(TorState.Daemon.On(bootstrap))
            d.up.countDown()
            if (bootstrap >= 100) notify(RuntimeEvent.READY, line)
        }
    }

    companion object {
        private const val START_TIMEOUT_S = 30L
        private val LINE = Regex("""^\w{3} +\d+ [\d:.]+ \[(\w+)] (.*)$""")
        private val BOOTSTRAPPED = Regex("""^Bootstrapped (\d+)%""")
        private val SOCKS = Regex("""^Opened Socks listener connection \(ready\) on (.+):(\d+)$""")

        /** One line of tor's stdout; its severity picks the TorEvent. */
        @JvmStatic
        fun onOutput(runtime: RealTorRuntime, line: String) {
            val m = LINE.find(line)
            val event = when (m?.groupValues?.get(1)) {
                "warn" -> TorEvent.WARN
                "err" -> TorEvent.ERR
                else -> TorEvent.NOTICE
            }
            notifyTorEvent(runtime, event, m?.groupValues?.get(2) ?: line)
        }

        @JvmStatic
        fun notifyTorEvent(runtime: RealTorRuntime, event: TorEvent, line: String) = runtime.onTorEvent(event, line)
    }

    /** Runs the actions one at a time, in order, on its own thread. */
    class ActionProcessor internal constructor(private val runtime: RealTorRuntime) {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "tor-actions").apply { isDaemon = true }
        }

        internal fun enqueue(action: Action, onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>): ActionJob =
            ActionJob.of(action, onFailure, onSuccess).also { execute(it) }

        fun execute(job: ActionJob) {
            job.runtime = runtime
            val sealed = ActionJob.Sealed(job)
            if (job is ActionJob.StopJob) {
                job.invokeOnCancel { onStopJobCancel(job, sealed, it) }
                executor.execute {
                    executeStopJob(runtime, this, sealed, job)
                    finishStopJob(runtime, this, sealed, job)
                }
            } else {
                val started = ActionJob.Started(job)
                job.invokeOnCancel { onStartedCancel(started, sealed, it) }
                executor.execute {
                    executeStarted(runtime, this, sealed, started)
                    finishStarted(runtime, this, sealed, started)
                }
            }
        }

        companion object {
            @JvmStatic
            fun executeStarted(runtime: RealTorRuntime, processor: ActionProcessor, sealed: ActionJob.Sealed, started: ActionJob.Started) {
                if (!started.job.executing()) return
                runtime.notify(RuntimeEvent.EXECUTE.ACTION, started.job)
                try {
                    if (started.job is ActionJob.RestartJob) runtime.stopDaemon()
                    runtime.startDaemon(started)
                } catch (t: Throwable) {
                    ActionJob.Sealed.onError(sealed, t)
                }
            }

            @JvmStatic
            fun finishStarted(runtime: RealTorRuntime, processor: ActionProcessor, sealed: ActionJob.Sealed, started: ActionJob.Started) =
                started.job.finish(sealed)

            @JvmStatic
            fun executeStopJob(runtime: RealTorRuntime, processor: ActionProcessor, sealed: ActionJob.Sealed, job: ActionJob.StopJob) {
                if (!job.executing()) return
                runtime.notify(RuntimeEvent.EXECUTE.ACTION, job)
                try {
                    runtime.stopDaemon()
                } catch (t: Throwable) {
                    ActionJob.Sealed.onError(sealed, t)
                }
            }

            @JvmStatic
            fun finishStopJob(runtime: RealTorRuntime, processor: ActionProcessor, sealed: ActionJob.Sealed, job: ActionJob.StopJob) =
                job.finish(sealed)

            /** Only a queued stop can be cancelled; it then never runs. */
            @JvmStatic
            fun onStopJobCancel(job: ActionJob.StopJob, sealed: ActionJob.Sealed, cause: CancellationException) =
                ActionJob.Sealed.onError(sealed, cause)

            @JvmStatic
            fun onStartedCancel(started: ActionJob.Started, sealed: ActionJob.Sealed, cause: CancellationException) {
                ActionJob.Started.onCancel(started, cause)
                ActionJob.Sealed.onError(sealed, cause)
            }

            /** The callbacks of a start nobody waits for. */
            @JvmStatic
            fun onFailure(cause: Throwable) {}

            @JvmStatic
            fun onSuccess(value: Any?) {}

            /** Starts tor without waiting; a failure goes to the ERROR observers. */
            @JvmStatic
            fun executeRuntime(runtime: RealTorRuntime) {
                runtime.enqueue(Action.StartDaemon, { onFailure(it); runtime.notify(RuntimeEvent.ERROR, it) }, { onSuccess(it) })
            }
        }
    }

    /** A runtime started through a service: the service's binder hands out the runtime and relays its events. */
    class RealServiceFactoryDriver internal constructor(scope: TorRuntime.BuilderScope) : RealTorRuntime(scope) {

        class ServiceFactoryBinder internal constructor(val driver: RealServiceFactoryDriver) : FileID {
            override val fid: String get() = driver.fid
            @Volatile var bound: Lifecycle.DestroyableTorRuntime? = null
                private set

            companion object {
                @JvmStatic
                fun notifyTorEvent(driver: RealServiceFactoryDriver, event: TorEvent, line: String) =
                    RealTorRuntime.notifyTorEvent(driver, event, line)

                @JvmStatic
                fun notifyError(driver: RealServiceFactoryDriver, event: RuntimeEvent.ERROR, t: Throwable) = driver.notify(event, t)

                @JvmStatic
                fun notifyExecuteAction(driver: RealServiceFactoryDriver, event: RuntimeEvent.EXECUTE.ACTION, job: ActionJob) =
                    driver.notify(event, job)

                @JvmStatic
                fun notifyExecuteCmd(driver: RealServiceFactoryDriver, event: RuntimeEvent.EXECUTE.CMD, job: TorCmdJob) =
                    driver.notify(event, job)

                @JvmStatic
                fun notifyLifecycle(driver: RealServiceFactoryDriver, event: RuntimeEvent.LIFECYCLE, e: Lifecycle.Event) =
                    driver.notify(event, e)

                @JvmStatic
                fun notifyListeners(driver: RealServiceFactoryDriver, event: RuntimeEvent.LISTENERS, l: TorListeners) =
                    driver.notify(event, l)

                @JvmStatic
                fun notifyLog(driver: RealServiceFactoryDriver, event: RuntimeEvent.LOG, line: String) = driver.notify(event, line)

                @JvmStatic
                fun notifyReady(driver: RealServiceFactoryDriver, event: RuntimeEvent.READY, line: String) = driver.notify(event, line)

                @JvmStatic
                fun notifyState(driver: RealServiceFactoryDriver, event: RuntimeEvent.STATE, state: TorState) = driver.notify(event, state)

                /** The outcome of a bind: a failure goes to the driver's ERROR observers. */
                @JvmStatic
                fun onResult(binder: ServiceFactoryBinder, result: Any?) {
                    if (result is Throwable) binder.driver.notify(RuntimeEvent.ERROR, result)
                }

                @JvmStatic
                fun executeJob(binder: ServiceFactoryBinder, job: EnqueuedJob) {
                    if (job is ActionJob) binder.driver.processor.execute(job)
                }

                @JvmStatic
                fun executeRuntime(runtime: RealTorRuntime) = ActionProcessor.executeRuntime(runtime)

                @JvmStatic
                fun bindRuntime(binder: ServiceFactoryBinder, runtime: Lifecycle.DestroyableTorRuntime) {
                    binder.bound = runtime
                }

                @JvmStatic
                fun unbindRuntime(binder: ServiceFactoryBinder, runtime: Lifecycle.DestroyableTorRuntime) {
                    if (binder.bound !== runtime) return
                    binder.bound = null
                    runtime.destroy()
                }

                @JvmStatic
                fun onRuntimeResult(binder: ServiceFactoryBinder, runtime: Lifecycle.DestroyableTorRuntime, result: Any?) {
                    if (result is Throwable) unbindRuntime(binder, runtime) else bindRuntime(binder, runtime)
                }

                /** A failed bind leaves nothing bound; the caller's own failure path reports it. */
                @JvmStatic
                fun onBindFailure(cause: Throwable) {}
            }
        }
    }
}

/** One run of the tor process. */
class TorDaemon internal constructor() {
    @Volatile internal var process: JvmProcess? = null
    @Volatile internal var stopping = false
    @Volatile internal var lastLine: String? = null
    @Volatile internal var lastWarn: String? = null
    internal val up = CountDownLatch(1)

    companion object {
        /** Hands [daemon] to [ref] when it is a callback taking it. */
        @JvmStatic
        fun onDaemon(ref: Any?, daemon: TorDaemon) {
            @Suppress("UNCHECKED_CAST")
            (ref as? (TorDaemon) -> Unit)?.invoke(daemon)
        }
    }
}
