/*
 * Shares one connection state among its readers and writers.
 */
package vn.ua.messenger.data;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the current connection state, starting at CONNECTING.
 */
public final class ConnectionMonitor {
    /**
     * Exposed as mutable, so any holder can both collect and set it.
     */
    private final MutableStateFlow<ConnState> state =
            StateFlowKt.MutableStateFlow(ConnState.CONNECTING);

    public final MutableStateFlow<ConnState> getState() {
        return this.state;
    }
}
