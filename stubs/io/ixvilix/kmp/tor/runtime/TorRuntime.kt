// Stand-in for kmp-tor's runtime API (io.matthewnelson.kmp.tor.runtime, here under io.ixvilix), which this
// mirror doesn't serve: TorRuntime, its Environment and Builder, Action, RuntimeEvent, TorState and
// TorListeners, with only the members the project's files call, written from those callers. The work is
// handed to Debian's tor (see internal/RealTorRuntime.kt).
package io.ixvilix.kmp.tor.runtime

import io.ixvilix.kmp.tor.resource.exec.tor.ResourceLoader
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob
import io.ixvilix.kmp.tor.runtime.core.Event
import io.ixvilix.kmp.tor.runtime.core.Executable
import io.ixvilix.kmp.tor.runtime.core.OnEvent
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.UncaughtException
import io.ixvilix.kmp.tor.runtime.core.config.TorConfig
import io.ixvilix.kmp.tor.runtime.core.config.TorOption
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeOwningCtrlProcess
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopePort
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd
import io.ixvilix.kmp.tor.runtime.core.net.IPSocketAddress
import io.ixvilix.kmp.tor.runtime.internal.RealTorRuntime
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

interface TorRuntime : Action.Processor {
    val environment: Environment

    /** Where tor keeps its data and cache, and how its executable is found; one per work directory. */
    class Environment private constructor(
        val workDirectory: File,
        val cacheDirectory: File,
        private val loader: (resourceDir: File) -> ResourceLoader.Tor,
    ) {
        val torResource: ResourceLoader.Tor by lazy { loader(File(workDirectory, "resources")) }

        companion object {
            private val instances = HashMap<String, Environment>()

            fun Builder(
                workDirectory: File,
                cacheDirectory: File,
                loader: (resourceDir: File) -> ResourceLoader.Tor,
            ): Environment = synchronized(instances) {
                instances.getOrPut(workDirectory.absolutePath) {
                    Environment(workDirectory.absoluteFile, cacheDirectory.absoluteFile, loader)
                }
            }
        }
    }

    class BuilderScope internal constructor(val environment: Environment) {
        internal val observers = ArrayList<AbstractTorRuntime.Observer<*>>()
        internal val configs = ArrayList<TorConfig.BuilderScope.(Environment) -> Unit>()

        /** An observer that lives as long as the runtime. A null [executor] means Immediate. */
        fun <Data : Any> observerStatic(
            event: RuntimeEvent<Data>,
            executor: OnEvent.Executor?,
            onEvent: OnEvent<Data>,
        ): BuilderScope {
            observers.add(AbstractTorRuntime.Observer(event, executor ?: OnEvent.Executor.Immediate, onEvent))
            return this
        }

        fun config(block: TorConfig.BuilderScope.(environment: Environment) -> Unit): BuilderScope {
            configs.add(block)
            return this
        }
    }

    companion object {
        fun Builder(environment: Environment, block: BuilderScope.() -> Unit): TorRuntime =
            RealTorRuntime(BuilderScope(environment).apply(block))
    }
}

/** The torrc lines every start gets, after the caller's own. */
fun interface ConfigCallback {
    fun TorConfig.BuilderScope.invoke(environment: TorRuntime.Environment)

    object Defaults : ConfigCallback {
        override fun TorConfig.BuilderScope.invoke(environment: TorRuntime.Environment) {
            if (!has(TorOption.__SocksPort)) configure(TorOption.__SocksPort) { b(this) }
            configure(TorOption.__OwningControllerProcess) { c(this) }
            put("DataDirectory", File(environment.workDirectory, "data").path)
            put("CacheDirectory", environment.cacheDirectory.path)
            put("ControlPort", "0")
            put("RunAsDaemon", "0")
            put("Log", "notice stdout")
        }

        /** Unless configured, the SOCKS port is picked by tor. */
        @JvmStatic
        fun b(socks: BuilderScopePort.Socks) {
            socks.auto()
        }

        @JvmStatic
        fun c(scope: BuilderScopeOwningCtrlProcess) {
            TorOption.__OwningControllerProcess.a(scope)
        }
    }
}

enum class Action {
    StartDaemon, StopDaemon, RestartDaemon;

    interface Processor {
        fun enqueue(action: Action, onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>): EnqueuedJob
    }

    companion object {
        /** Enqueues [action] and suspends until it is done; cancelling the caller cancels the job. */
        suspend fun Processor.executeAsync(action: Action) {
            suspendCancellableCoroutine { cont ->
                val job = enqueue(action, { cont.resumeWithException(it) }, { cont.resume(Unit) })
                cont.invokeOnCancellation { job.cancel(null) }
            }
        }
    }
}

sealed class RuntimeEvent<Data : Any>(name: String) : Event<Data>(name) {
    object ERROR : RuntimeEvent<Throwable>("ERROR")

    sealed class EXECUTE<Data : Any>(name: String) : RuntimeEvent<Data>(name) {
        object ACTION : EXECUTE<ActionJob>("EXECUTE_ACTION")
        object CMD : EXECUTE<TorCmdJob>("EXECUTE_CMD")
    }

    object LIFECYCLE : RuntimeEvent<Lifecycle.Event>("LIFECYCLE")
    object LISTENERS : RuntimeEvent<TorListeners>("LISTENERS")

    sealed class LOG(name: String) : RuntimeEvent<String>(name) {
        object DEBUG : LOG("LOG_DEBUG")
        object INFO : LOG("LOG_INFO")
        object WARN : LOG("LOG_WARN")
    }

    /** Tor finished bootstrapping. */
    object READY : RuntimeEvent<String>("READY")
    object STATE : RuntimeEvent<TorState>("STATE")

    companion object {
        @JvmStatic
        fun a(set: LinkedHashSet<RuntimeEvent<*>>) {
            set.addAll(listOf(ERROR, EXECUTE.ACTION, EXECUTE.CMD, LIFECYCLE, LISTENERS, LOG.DEBUG, LOG.INFO, LOG.WARN, READY, STATE))
        }

        val entries: Set<RuntimeEvent<*>> by lazy { LinkedHashSet<RuntimeEvent<*>>().also { a(it) } }
    }
}

class TorState(val daemon: Daemon) {
    sealed class Daemon(val bootstrap: Int) {
        val isOff: Boolean get() = this is Off
        val isOn: Boolean get() = this is On
        val isStarting: Boolean get() = this is Starting
        val isStopping: Boolean get() = this is Stopping

        object Off : Daemon(0)
        object Starting : Daemon(0)
        object Stopping : Daemon(0)
        class On(bootstrap: Int) : Daemon(bootstrap)

        override fun toString() = "${javaClass.simpleName}($bootstrap%)"
    }

    override fun toString() = "TorState($daemon)"
}

/** The listeners tor has open. */
class TorListeners(val socks: Set<IPSocketAddress>) {

    /** Tracks the listeners tor announces and tells observers of each change. */
    abstract class AbstractManager {
        private val socks = LinkedHashSet<IPSocketAddress>()

        protected abstract fun notify(listeners: TorListeners)

        fun onSocksOpened(address: IPSocketAddress) {
            val l = synchronized(socks) { socks.add(address); TorListeners(socks.toSet()) }
            notify(l)
        }

        fun onClosed() {
            synchronized(socks) { socks.clear() }
            notify(TorListeners(emptySet()))
        }

        /** A changed port option makes tor close and reopen its listeners, which it then announces anew. */
        private fun onConfigChange(keys: Collection<String>) {
            if (keys.any { it.endsWith("Port") }) onClosed()
        }

        companion object {
            /** A cancelled job that had reached tor may still have changed its listeners. */
            @JvmStatic
            fun onJobCancel(job: EnqueuedJob, manager: AbstractManager, executable: Executable, cause: CancellationException) {
                if (job.state == EnqueuedJob.State.Executing) executable.execute()
            }

            @JvmStatic
            fun executeSet(manager: AbstractManager, cmd: TorCmd.Config.Set) = manager.onConfigChange(cmd.options.keys)

            @JvmStatic
            fun executeReset(cmd: TorCmd.Config.Reset, manager: AbstractManager) = manager.onConfigChange(cmd.keys)
        }
    }

    override fun toString() = "TorListeners(socks=$socks)"
}

class Lifecycle private constructor() {
    class Event(val className: String, val name: String) {
        override fun toString() = "$className:$name"
    }

    /** A runtime handed out by a service; destroying it stops tor and ends the hand-out. */
    class DestroyableTorRuntime internal constructor(private val runtime: TorRuntime) : TorRuntime by runtime {
        @Volatile var isDestroyed: Boolean = false
            private set

        fun destroy() {
            if (isDestroyed) return
            isDestroyed = true
            runtime.enqueue(Action.StopDaemon, {}, {})
        }
    }
}

interface FileID {
    val fid: String
}

/** Holds the observers and hands them events; a throwing observer's error goes to the ERROR observers. */
abstract class AbstractTorRuntime(observers: List<Observer<*>>) : TorRuntime {
    class Observer<Data : Any>(val event: RuntimeEvent<Data>, val executor: OnEvent.Executor, val onEvent: OnEvent<Data>)

    private val observers = CopyOnWriteArrayList(observers)

    @Suppress("UNCHECKED_CAST")
    fun <Data : Any> notify(event: RuntimeEvent<Data>, data: Data) {
        for (o in observers) {
            if (o.event !== event) continue
            o.executor.execute {
                try {
                    (o.onEvent as OnEvent<Data>).invoke(data)
                } catch (t: Throwable) {
                    if (event === RuntimeEvent.ERROR) throw t
                    notify(RuntimeEvent.ERROR, UncaughtException("$event observer failed", t))
                }
            }
        }
    }
}
