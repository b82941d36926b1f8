package vn.ua.messenger.call;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Shared signals for the call stack.
 */
public final class CallSignals {
    /** Current incoming call, or null when there is none. */
    private final MutableStateFlow<IncomingCall> incoming = StateFlowKt.MutableStateFlow(null);
    /** Emits when a call is ended by the remote side. */
    private final MutableSharedFlow<String> remoteEnded = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);

    /**
     * Both getters return the same final instance every time, so every observer shares one signal.
     */
    public final MutableStateFlow<IncomingCall> getIncoming() {
        return this.incoming;
    }

    public final MutableSharedFlow<String> getRemoteEnded() {
        return this.remoteEnded;
    }
}
