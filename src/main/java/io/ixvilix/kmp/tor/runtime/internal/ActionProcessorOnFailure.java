/*
 * OnFailure whose kind picks which handler receives the failure Throwable: kind 0 goes to the
 * action processor, and any other kind goes to the service factory binder's bind-failure handler.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.core.OnFailure;

public final class ActionProcessorOnFailure implements OnFailure {

    public final int kind;

    public ActionProcessorOnFailure(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object value) {
        switch (this.kind) {
            case 0:
                RealTorRuntime.ActionProcessor.onFailure((Throwable) value);
                break;
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.onBindFailure((Throwable) value);
                break;
        }
    }
}
