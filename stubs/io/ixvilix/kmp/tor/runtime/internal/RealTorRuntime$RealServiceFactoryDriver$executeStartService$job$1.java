// Stand-in for a kmp-tor runtime internal (the job that starts the runtime's service, in
// io.matthewnelson.kmp.tor.runtime.internal, here under io.ixvilix), which this mirror doesn't serve: the static
// entries the project's fragments call, written from those callers.
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.ctrl.TempTorCmdQueue;

public final class RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1 {

    private RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1() {}

    /** Hands the commands that waited for the service to its control connection. */
    public static void executeQueue(TempTorCmdQueue queue) {
        queue.flush();
    }

    /** The service did not start: the waiting commands are cancelled. */
    public static void releaseQueue(TempTorCmdQueue queue) {
        queue.release();
    }

    public static void onSealedFailure(ActionJob.Sealed sealed, Throwable cause) {
        ActionJob.Sealed.onError(sealed, cause);
    }

    /** A stop that arrived while the service started runs once it is up. */
    public static void onStopJob(ActionJob.StopJob job) {
        if (job.getRuntime() instanceof RealTorRuntime) {
            ((RealTorRuntime) job.getRuntime()).getProcessor().execute(job);
        }
    }
}
