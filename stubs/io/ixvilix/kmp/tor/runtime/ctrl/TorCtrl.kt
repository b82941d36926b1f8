// Stand-in for kmp-tor's control-connection queue types (io.matthewnelson.kmp.tor.runtime.ctrl, here under
// io.ixvilix), which this mirror doesn't serve: only the members the project's files call. This stand-in
// reads tor's progress from its stdout and opens no control connection, so commands wait in a
// TempTorCmdQueue until a TorCtrl is attached.
package io.ixvilix.kmp.tor.runtime.ctrl

import io.ixvilix.kmp.tor.runtime.TorCmdJob
import io.ixvilix.kmp.tor.runtime.core.UncaughtException
import io.ixvilix.kmp.tor.runtime.ctrl.internal.AbstractTorCmdQueue

/** A control connection that takes command jobs. */
interface TorCtrl {
    fun execute(job: TorCmdJob)
}

/** Holds commands until a control connection is there, then hands them on in order. */
class TempTorCmdQueue internal constructor(handler: UncaughtException.Handler) : AbstractTorCmdQueue(handler) {
    @Volatile var connection: TorCtrl? = null
        private set

    /** Hands the waiting jobs to the connection, if one is attached. */
    fun flush() {
        val ctrl = connection ?: return
        while (true) {
            val job = synchronized(queue) { queue.removeFirstOrNull() } ?: break
            job.queue = null
            ctrl.execute(job)
        }
    }

    companion object {
        @JvmStatic
        fun onTorCtrl(queue: TempTorCmdQueue, ctrl: TorCtrl) {
            queue.connection = ctrl
            queue.flush()
        }
    }
}
