/*
 * ItBlock that sends an invoked value to one of three static handlers chosen by kind: cancelling a
 * stop job or a started job under a sealed action, or delivering a runtime result to a service
 * factory binder.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;

import java.util.concurrent.CancellationException;

public final class ActionProcessorCancelItBlock implements ItBlock {

    public final int kind;
    public final Object subject;
    public final Object context;

    /**
     * subject and context must have the types cast in invoke for the given kind; a mismatch shows
     * up only when invoke runs.
     */
    public ActionProcessorCancelItBlock(Object subject, int kind, Object context) {
        this.kind = kind;
        this.subject = subject;
        this.context = context;
    }

    @Override
    public void invoke(Object it) {
        switch (this.kind) {
            case 0:
                RealTorRuntime.ActionProcessor.onStopJobCancel((ActionJob.StopJob) this.subject, (ActionJob.Sealed) this.context, (CancellationException) it);
                break;
            case 1:
                RealTorRuntime.ActionProcessor.onStartedCancel((ActionJob.Started) this.subject, (ActionJob.Sealed) this.context, (CancellationException) it);
                break;
            // Any kind other than 0 or 1 lands here, and it is passed through without a cast.
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.onRuntimeResult(
                    (RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.subject,
                    (Lifecycle.DestroyableTorRuntime) this.context,
                    it
                );
                break;
        }
    }
}
