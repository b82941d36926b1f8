/*
 * Executable that holds a runtime, an action processor, a sealed action and a stop job, then runs
 * either the step that executes the stop job or the step that finishes it, as kind selects.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class ActionProcessorSealedExecutable implements Executable {

    public final int kind;
    public final RealTorRuntime runtime;
    public final RealTorRuntime.ActionProcessor processor;
    public final ActionJob.Sealed sealed;
    public final ActionJob.StopJob stopJob;

    /**
     * The parameters lifo, it and job are stored as processor, sealed and stopJob.
     */
    public ActionProcessorSealedExecutable(RealTorRuntime runtime, RealTorRuntime.ActionProcessor lifo, ActionJob.Sealed it, ActionJob.StopJob job, int kind) {
        this.kind = kind;
        this.runtime = runtime;
        this.processor = lifo;
        this.sealed = it;
        this.stopJob = job;
    }

    @Override
    public void execute() {
        // kind 0 executes and any other value finishes; both calls get all four fields in the same
        // order.
        switch (this.kind) {
            case 0:
                RealTorRuntime.ActionProcessor.executeStopJob(this.runtime, this.processor, this.sealed, this.stopJob);
                break;
            default:
                RealTorRuntime.ActionProcessor.finishStopJob(this.runtime, this.processor, this.sealed, this.stopJob);
                break;
        }
    }
}
