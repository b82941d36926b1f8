/*
 * ItBlock whose kind picks one of four static callbacks and applies it to target and the invoked
 * value. The callbacks report an error on a sealed action job, cancel a started action or a
 * command job, or hand a TorCtrl to a temporary command queue.
 */
package io.ixvilix.kmp.tor.runtime;

import io.ixvilix.kmp.tor.runtime.core.ItBlock;
import io.ixvilix.kmp.tor.runtime.ctrl.TempTorCmdQueue;
import io.ixvilix.kmp.tor.runtime.ctrl.TorCtrl;

import java.util.concurrent.CancellationException;

public final class TorRuntimeItBlock implements ItBlock {

    public final int kind;
    public final Object target;

    public TorRuntimeItBlock(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object it) {
        // Kinds 0 to 2 expect it to be a Throwable or CancellationException; every other kind
        // treats it as a TorCtrl, so a wrong kind fails with ClassCastException.
        switch(this.kind) {
            case 0:
                ActionJob.Sealed.onError(
                    (ActionJob.Sealed) this.target, (Throwable) it
                );
                break;
            case 1:
                ActionJob.Started.onCancel(
                    (ActionJob.Started) this.target, (CancellationException) it
                );
                break;
            case 2:
                TorCmdJob.onCancel(
                    (TorCmdJob) this.target, (CancellationException) it
                );
                break;
            default:
                TempTorCmdQueue.onTorCtrl(
                    (TempTorCmdQueue) this.target, (TorCtrl) it
                );
                break;
        }
    }
}
