/*
 * Captures a handler and a list and exposes them as a zero-argument Kotlin function. invoke hands
 * both to one of two chat-screen helpers and returns what that helper gives back.
 */
package app.ui.bindings;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Forwarders for zero-argument lambdas that capture a handler and a list. */
public final class ChatListThunk implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final List items;

    public ChatListThunk(final Function1 handler, final List items, final int kind) {
        this.kind = kind;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to applyHandlerToItems and all other values go to applyHandlerToSelection.
        // The list is stored by reference, so changes made to it before invoke are visible to the
        // helper.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.applyHandlerToItems(handler, items);
            default:
                return vn.ua.messenger.ui.ChatScreenKt.applyHandlerToSelection(handler, items);
        }
    }
}
