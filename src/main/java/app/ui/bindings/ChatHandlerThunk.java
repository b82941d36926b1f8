package app.ui.bindings;

/** Forwarders for zero-argument lambdas that capture a single handler. */
public final class ChatHandlerThunk implements t5.a_2 {
    public final int kind;
    public final t5.c_2 handler;

    /**
     * Here kind comes first, unlike in the other thunks.
     */
    public ChatHandlerThunk(final int kind, final t5.c_2 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        // Kind 0 emits true, and any other value emits false.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.emitTrue(handler);
            default:
                return vn.ua.messenger.ui.ChatScreenKt.emitFalse(handler);
        }
    }
}
