/*
 * Wraps a one-argument handler as a zero-argument Kotlin function. When invoked, it passes the
 * handler to emitTrue or emitFalse and returns the result.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Forwarders for zero-argument lambdas that capture a single handler. */
public final class ChatHandlerThunk implements Function0 {
    public final int kind;
    public final Function1 handler;

    public ChatHandlerThunk(final int kind, final Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        // Kind 0 selects emitTrue; any other value selects emitFalse.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.emitTrue(handler);
            default:
                return vn.ua.messenger.ui.ChatScreenKt.emitFalse(handler);
        }
    }
}
