/*
 * Holds a single shared flow for force-logout signals, with no replay and a one-slot buffer;
 * emitters suspend while that slot is full.
 */
package vn.ua.messenger.data;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SessionEvents {
    private final MutableSharedFlow<Unit> forceLogout = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public final MutableSharedFlow<Unit> getForceLogout() {
        return this.forceLogout;
    }
}
