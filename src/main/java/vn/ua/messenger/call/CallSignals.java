package vn.ua.messenger.call;

import H5.B_2;
import H5.C_2;
import H5.J_2;

/**
 * Shared signals for the call stack.
 */
public final class CallSignals {
    /** Current incoming call, or null when there is none. */
    private final C_2 incoming = J_2.b(null);
    /** Emits when a call is ended by the remote side. */
    private final B_2 remoteEnded = J_2.a(0, 4, null, 5);

    /**
     * Both getters return the same final instance every time, so every observer shares one signal.
     */
    public final C_2 getIncoming() {
        return this.incoming;
    }

    public final B_2 getRemoteEnded() {
        return this.remoteEnded;
    }
}
