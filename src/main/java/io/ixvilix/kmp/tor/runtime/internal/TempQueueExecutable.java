/*
 * Executable that hands a temporary tor command queue to the start-service job, either to execute
 * it (kind 0) or, for any other kind, to release it.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.core.Executable;
import io.ixvilix.kmp.tor.runtime.ctrl.TempTorCmdQueue;

public final class TempQueueExecutable implements Executable {

    public final int kind;
    public final TempTorCmdQueue queue;

    /**
     * The queue is the only state, and kind alone decides which action execute takes.
     */
    public TempQueueExecutable(TempTorCmdQueue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.executeQueue(this.queue);
                break;
            default:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.releaseQueue(this.queue);
                break;
        }
    }
}
