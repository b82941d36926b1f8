// Stand-in for kmp-tor's action and command jobs (io.matthewnelson.kmp.tor.runtime, here under io.ixvilix),
// which this mirror doesn't serve: only the members the project's files call, written from those callers.
package io.ixvilix.kmp.tor.runtime

import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob.ExecutionPolicy
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd
import java.util.concurrent.CancellationException

sealed class ActionJob(
    val action: Action,
    onFailure: OnFailure<Throwable>,
    private val onSuccess: OnSuccess<Unit>,
    policy: ExecutionPolicy,
) : EnqueuedJob(action.name, onFailure, policy) {

    class StartJob internal constructor(onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>) :
        ActionJob(Action.StartDaemon, onFailure, onSuccess, Started.POLICY)

    class StopJob internal constructor(onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>) :
        ActionJob(Action.StopDaemon, onFailure, onSuccess, ExecutionPolicy.DEFAULT)

    class RestartJob internal constructor(onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>) :
        ActionJob(Action.RestartDaemon, onFailure, onSuccess, Started.POLICY)

    /** The runtime that last took the job. */
    @Volatile var runtime: TorRuntime? = null
        internal set

    internal fun executing(): Boolean = onExecuting()

    /** Ends the job with the outcome [sealed] holds. */
    internal fun finish(sealed: Sealed) {
        val error = sealed.error
        if (error == null) onCompletion { onSuccess.invoke(Unit) } else onError(error)
    }

    /** The outcome of a job while it runs: the first error recorded wins. */
    class Sealed internal constructor(val job: ActionJob) {
        @Volatile var error: Throwable? = null
            private set

        companion object {
            @JvmStatic
            fun onError(sealed: Sealed, cause: Throwable) {
                synchronized(sealed) { if (sealed.error == null) sealed.error = cause }
            }
        }
    }

    /** A start or restart under way; a cancellation makes the start give up and stop tor. */
    class Started internal constructor(val job: ActionJob) {
        @Volatile var cancellation: CancellationException? = null
            private set

        companion object {
            /** Starts may be cancelled while they run. */
            internal val POLICY: ExecutionPolicy by lazy { ExecutionPolicy.build { d(this) } }

            @JvmStatic
            fun onCancel(started: Started, cause: CancellationException) {
                started.cancellation = cause
            }

            @JvmStatic
            fun d(scope: ExecutionPolicy.BuilderScope) {
                scope.cancellation { e(this) }
            }

            @JvmStatic
            fun e(scope: ExecutionPolicy.Cancellation.BuilderScope) {
                scope.allowAttempts = true
            }
        }
    }

    companion object {
        internal fun of(action: Action, onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Unit>): ActionJob =
            when (action) {
                Action.StartDaemon -> StartJob(onFailure, onSuccess)
                Action.StopDaemon -> StopJob(onFailure, onSuccess)
                Action.RestartDaemon -> RestartJob(onFailure, onSuccess)
            }
    }
}

/** A control command waiting in, or taken from, a command queue. */
class TorCmdJob internal constructor(
    val cmd: TorCmd<*>,
    onFailure: OnFailure<Throwable>,
    private val onSuccess: OnSuccess<Any?>,
) : EnqueuedJob(cmd.keyword, onFailure, ExecutionPolicy.DEFAULT) {
    @Volatile internal var queue: MutableCollection<TorCmdJob>? = null

    internal fun executing(): Boolean = onExecuting()
    internal fun complete(result: Any?) = onCompletion { onSuccess.invoke(result) }
    internal fun error(cause: Throwable) = onError(cause)

    companion object {
        /** A cancelled command leaves its queue. */
        @JvmStatic
        fun onCancel(job: TorCmdJob, cause: CancellationException) {
            job.queue?.let { q -> synchronized(q) { q.remove(job) } }
        }
    }
}
