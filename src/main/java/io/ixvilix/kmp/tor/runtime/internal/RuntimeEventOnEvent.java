/*
 * OnEvent that ties a runtime and the event it listens for to one of ten static notify handlers,
 * picked by kind. When the event fires, the processed value is cast to the type that event carries
 * (String, Throwable, ActionJob, TorCmdJob, Lifecycle.Event, TorListeners or TorState) and passed
 * on with the runtime and the event. Kinds 0 to 8 go to the service factory binder's handlers and
 * need runtime to be a RealServiceFactoryDriver; any other kind goes to RealTorRuntime's own
 * tor-event handler.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.AbstractTorRuntime;
import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.RuntimeEvent;
import io.ixvilix.kmp.tor.runtime.TorCmdJob;
import io.ixvilix.kmp.tor.runtime.TorListeners;
import io.ixvilix.kmp.tor.runtime.TorState;
import io.ixvilix.kmp.tor.runtime.core.Event;
import io.ixvilix.kmp.tor.runtime.core.OnEvent;
import io.ixvilix.kmp.tor.runtime.core.TorEvent;

public final class RuntimeEventOnEvent implements OnEvent {

    public final int kind;
    public final AbstractTorRuntime runtime;
    public final Event event;

    /**
     * runtime and actual must match the casts for kind; for example kind 2 needs a
     * RuntimeEvent.EXECUTE.ACTION and kind 8 needs a RuntimeEvent.STATE.
     */
    public RuntimeEventOnEvent(AbstractTorRuntime runtime, Event actual, int kind) {
        this.kind = kind;
        this.runtime = runtime;
        this.event = actual;
    }

    @Override
    public void invoke(Object processed) {
        switch (this.kind) {
            case 0:
                // kind 0 pairs a TorEvent with its String output.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyTorEvent(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (TorEvent) this.event,
                    (String) processed
                );
                break;
            case 1:
                // kind 1 delivers the Throwable carried by an ERROR event.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyError(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.ERROR) this.event,
                    (Throwable) processed
                );
                break;
            case 2:
                // kind 2 delivers the ActionJob being executed.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyExecuteAction(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.EXECUTE.ACTION) this.event,
                    (ActionJob) processed
                );
                break;
            case 3:
                // kind 3 delivers the TorCmdJob being executed.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyExecuteCmd(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.EXECUTE.CMD) this.event,
                    (TorCmdJob) processed
                );
                break;
            case 4:
                // kind 4 delivers a Lifecycle.Event.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyLifecycle(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.LIFECYCLE) this.event,
                    (Lifecycle.Event) processed
                );
                break;
            case 5:
                // kind 5 delivers the current TorListeners.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyListeners(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.LISTENERS) this.event,
                    (TorListeners) processed
                );
                break;
            case 6:
                // kind 6 delivers a log line as a String.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyLog(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.LOG) this.event,
                    (String) processed
                );
                break;
            case 7:
                // kind 7 delivers the READY event's String.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyReady(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.READY) this.event,
                    (String) processed
                );
                break;
            case 8:
                // kind 8 delivers the new TorState.
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.notifyState(
                    (RealTorRuntime.RealServiceFactoryDriver) this.runtime,
                    (RuntimeEvent.STATE) this.event,
                    (TorState) processed
                );
                break;
            default:
                // Any kind outside 0 to 8 lands here; runtime must be a RealTorRuntime rather than
                // the driver, while the event and value types are the same as for kind 0.
                RealTorRuntime.notifyTorEvent(
                    (RealTorRuntime) this.runtime,
                    (TorEvent) this.event,
                    (String) processed
                );
                break;
        }
    }
}
