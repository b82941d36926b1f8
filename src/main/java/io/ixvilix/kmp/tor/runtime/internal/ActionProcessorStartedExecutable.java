/*
 * Executable that holds a runtime, an action processor, a sealed action and a started job, and on
 * execute either runs the started job or finishes it, as kind selects.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class ActionProcessorStartedExecutable implements Executable {

    public final int kind;
    public final RealTorRuntime runtime;
    public final RealTorRuntime.ActionProcessor processor;
    public final ActionJob.Sealed sealed;
    public final ActionJob.Started started;

    /**
     * fifo is stored as processor, it as sealed, and context as started.
     */
    public ActionProcessorStartedExecutable(RealTorRuntime runtime, RealTorRuntime.ActionProcessor fifo, ActionJob.Sealed it, ActionJob.Started context, int kind) {
        this.kind = kind;
        this.runtime = runtime;
        this.processor = fifo;
        this.sealed = it;
        this.started = context;
    }

    @Override
    public void execute() {
        // kind 0 calls executeStarted; any other kind calls finishStarted with the same arguments.
        switch (this.kind) {
            case 0:
                RealTorRuntime.ActionProcessor.executeStarted(this.runtime, this.processor, this.sealed, this.started);
                break;
            default:
                RealTorRuntime.ActionProcessor.finishStarted(this.runtime, this.processor, this.sealed, this.started);
                break;
        }
    }
}
