package vn.ua.messenger.data;

import H5.C_2;
import H5.J_2;

/**
 * Holds the current connection state, starting at CONNECTING.
 */
public final class ConnectionMonitor {
    private final C_2 state =
            J_2.b(ConnState.CONNECTING);

    /**
     * Returns the same instance every time, so all readers share one state.
     */
    public final C_2 getState() {
        return this.state;
    }
}
