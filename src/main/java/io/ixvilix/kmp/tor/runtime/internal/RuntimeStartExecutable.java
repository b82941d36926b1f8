/*
 * Executable holding one untyped target whose type depends on kind: a RealTorRuntime passed to the
 * action processor's or the binder's executeRuntime, or a stop job passed to the start-service
 * job's handler.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class RuntimeStartExecutable implements Executable {

    public final int kind;
    public final Object target;

    public RuntimeStartExecutable(int kind, Object payload) {
        this.kind = kind;
        this.target = payload;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                RealTorRuntime.ActionProcessor.executeRuntime((RealTorRuntime) this.target);
                break;
            case 1:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.executeRuntime((RealTorRuntime) this.target);
                break;
            // Any kind other than 0 or 1 casts target to ActionJob.StopJob, so target must have
            // that type.
            default:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.onStopJob((ActionJob.StopJob) this.target);
                break;
        }
    }
}
