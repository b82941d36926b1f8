// Stand-in for kmp-tor's command queue base (io.matthewnelson.kmp.tor.runtime.ctrl.internal, here under
// io.ixvilix), which this mirror doesn't serve: only the members the project's files call.
package io.ixvilix.kmp.tor.runtime.ctrl.internal

import io.ixvilix.kmp.tor.runtime.TorCmdJob
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.UncaughtException
import io.ixvilix.kmp.tor.runtime.core.UncaughtException.Companion.tryCatch
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd
import java.util.concurrent.CancellationException

abstract class AbstractTorCmdQueue(private val handler: UncaughtException.Handler) {
    protected val queue: MutableList<TorCmdJob> = ArrayDeque()

    fun enqueue(cmd: TorCmd<*>, onFailure: OnFailure<Throwable>, onSuccess: OnSuccess<Any?>): TorCmdJob {
        val job = TorCmdJob(cmd, onFailure, onSuccess)
        job.queue = queue
        synchronized(queue) { queue.add(job) }
        return job
    }

    /** Cancels every waiting job. */
    fun release() {
        val jobs = synchronized(queue) { queue.toList().also { queue.clear() } }
        jobs.forEach { invokeWithHandler(jobs, it.cmd, "release", handler) }
    }

    companion object {
        /** Cancels the jobs of [cmd] among [jobs]; a throwing callback goes to [handler]. */
        @JvmStatic
        fun invokeWithHandler(jobs: Collection<*>, cmd: TorCmd<*>, context: String, handler: UncaughtException.Handler) {
            for (job in jobs.toList()) {
                if (job !is TorCmdJob || job.cmd !== cmd) continue
                handler.tryCatch(context) { job.cancel(CancellationException("${cmd.keyword}: $context")) }
            }
        }
    }
}
