/*
 * Executable with two untyped slots that, depending on kind, runs an enqueued job on a binder,
 * reports a failure for a sealed action job from the start-service job, or passes a daemon to a
 * Lambda through TorDaemon.onDaemon.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

import kotlin.jvm.internal.Lambda;

public final class ServiceBinderJobExecutable implements Executable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, kind, argument; target and argument must match the casts for
     * kind, or execute throws ClassCastException.
     */
    public ServiceBinderJobExecutable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void execute() {
        // target and argument change roles by kind: binder and job, sealed job and failure, or Lambda
        // and daemon.
        switch (this.kind) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.executeJob(
                    (RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.target, (EnqueuedJob) this.argument);
                break;
            case 1:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.onSealedFailure(
                    (ActionJob.Sealed) this.target, (Throwable) this.argument);
                break;
            // Every kind other than 0 and 1 takes this branch.
            default:
                TorDaemon.onDaemon((Lambda) this.target, (TorDaemon) this.argument);
                break;
        }
    }
}
