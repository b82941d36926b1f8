/*
 * Executable that pairs a service factory binder with a destroyable runtime and, depending on
 * kind, binds that runtime to the binder or unbinds it.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class ServiceBinderExecutable implements Executable {

    public final int kind;
    public final RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder binder;
    public final Lifecycle.DestroyableTorRuntime runtime;

    /**
     * The parameter named job is stored as binder.
     */
    public ServiceBinderExecutable(RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder job,
            Lifecycle.DestroyableTorRuntime runtime, int kind) {
        this.kind = kind;
        this.binder = job;
        this.runtime = runtime;
    }

    @Override
    public void execute() {
        // kind 0 binds and any other value unbinds, so one instance does only one of the two.
        switch (this.kind) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.bindRuntime(this.binder, this.runtime);
                break;
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.unbindRuntime(this.binder, this.runtime);
                break;
        }
    }
}
