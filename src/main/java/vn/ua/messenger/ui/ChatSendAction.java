package vn.ua.messenger.ui;

import androidx.compose.runtime.State;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 runs voiceCall and every other value runs videoCall, so an unexpected kind
 * enables rather than disables. Both receive all four fields.
 */
public final class ChatSendAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ChatViewModel model;
    public final Context context;
    public final Function1 callback;
    public final State state;

    public ChatSendAction(ChatViewModel model, Context context, Function1 callback, State state, int kind) {
        this.kind = kind;
        this.model = model;
        this.context = context;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatCallButtonActions.voiceCall(model, context, callback, state);
            default:
                return ChatCallButtonActions.videoCall(model, context, callback, state);
        }
    }
}
