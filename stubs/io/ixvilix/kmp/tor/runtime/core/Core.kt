// Stand-in for kmp-tor's runtime-core callbacks, events and jobs (io.matthewnelson.kmp.tor.runtime.core, here
// under io.ixvilix), which this mirror doesn't serve. Only the members the project's files call, written from
// those callers; the runtime in io.ixvilix.kmp.tor.runtime.internal hands the work to Debian's tor.
package io.ixvilix.kmp.tor.runtime.core

import java.util.concurrent.CancellationException

fun interface ItBlock<in It> {
    fun invoke(it: It)
}

fun interface ThisBlock<in This> {
    fun This.invoke()
}

fun interface Executable {
    fun execute()
}

fun interface OnFailure<in T> : ItBlock<T>

fun interface OnSuccess<in T> : ItBlock<T>

fun interface OnEvent<in Data> : ItBlock<Data> {
    /** Where an observer's callback runs. */
    fun interface Executor {
        fun execute(executable: Executable)

        /** Runs the callback on the thread that emits the event. */
        object Immediate : Executor {
            override fun execute(executable: Executable) = executable.execute()
        }
    }
}

/** An event that observers subscribe to; [Data] is what they receive. */
abstract class Event<Data : Any>(val name: String) {
    override fun toString(): String = name
}

/** Tor's own log events (its stdout lines by severity). */
class TorEvent private constructor(name: String) : Event<String>(name) {
    companion object {
        @JvmField val NOTICE = TorEvent("NOTICE")
        @JvmField val WARN = TorEvent("WARN")
        @JvmField val ERR = TorEvent("ERR")

        @JvmStatic
        fun a(set: LinkedHashSet<TorEvent>) {
            set.add(NOTICE); set.add(WARN); set.add(ERR)
        }

        val entries: Set<TorEvent> by lazy { LinkedHashSet<TorEvent>().also { a(it) } }
    }
}

/** A throw from an observer or callback, handed to a [Handler] instead of breaking the runtime. */
class UncaughtException(message: String, cause: Throwable) : RuntimeException(message, cause) {
    fun interface Handler : ItBlock<UncaughtException>

    companion object {
        fun Handler.tryCatch(context: Any, block: () -> Unit) {
            try {
                block()
            } catch (t: Throwable) {
                invoke(t as? UncaughtException ?: UncaughtException(context.toString(), t))
            }
        }
    }
}

/** A queued piece of work with one outcome: success, error or cancellation. */
abstract class EnqueuedJob protected constructor(
    val name: String,
    private val onFailure: OnFailure<Throwable>,
    val executionPolicy: ExecutionPolicy,
) {
    enum class State { Enqueued, Executing, Success, Error, Cancelled }

    @Volatile var state: State = State.Enqueued
        private set
    private val cancelHandlers = ArrayList<ItBlock<CancellationException>>()

    val isActive: Boolean get() = state == State.Enqueued || state == State.Executing

    fun invokeOnCancel(block: ItBlock<CancellationException>) {
        synchronized(cancelHandlers) { cancelHandlers.add(block) }
    }

    /** Cancels a queued job, or an executing one whose policy allows attempts. */
    fun cancel(cause: CancellationException? = null): Boolean {
        val ce = cause ?: CancellationException("$name cancelled")
        synchronized(this) {
            if (state != State.Enqueued && !(state == State.Executing && executionPolicy.cancellation.allowAttempts)) {
                return false
            }
            if (state == State.Enqueued) state = State.Cancelled
        }
        val handlers = synchronized(cancelHandlers) { cancelHandlers.toList() }
        handlers.forEach { it.invoke(ce) }
        if (state == State.Cancelled) onFailure.invoke(ce)
        return true
    }

    /** Takes the job from the queue; false when it was cancelled meanwhile. */
    protected fun onExecuting(): Boolean = synchronized(this) {
        if (state != State.Enqueued) return false
        state = State.Executing
        true
    }

    protected fun onCompletion(onSuccess: () -> Unit) {
        synchronized(this) {
            if (state != State.Executing) return
            state = State.Success
        }
        onSuccess()
    }

    protected fun onError(cause: Throwable) {
        synchronized(this) {
            if (state != State.Executing && state != State.Enqueued) return
            state = if (cause is CancellationException) State.Cancelled else State.Error
        }
        onFailure.invoke(cause)
    }

    override fun toString(): String = "$name[$state]"

    class ExecutionPolicy private constructor(val cancellation: Cancellation) {
        class BuilderScope internal constructor() {
            private val cancellation = Cancellation.BuilderScope()

            fun cancellation(block: Cancellation.BuilderScope.() -> Unit): BuilderScope {
                cancellation.block()
                return this
            }

            internal fun build() = ExecutionPolicy(Cancellation(cancellation.allowAttempts))
        }

        class Cancellation internal constructor(val allowAttempts: Boolean) {
            class BuilderScope internal constructor() {
                @JvmField var allowAttempts: Boolean = false
            }
        }

        companion object {
            @JvmField val DEFAULT = ExecutionPolicy(Cancellation(false))

            fun build(block: BuilderScope.() -> Unit): ExecutionPolicy = BuilderScope().apply(block).build()
        }
    }
}
