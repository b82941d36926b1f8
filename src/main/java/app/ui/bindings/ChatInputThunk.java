package app.ui.bindings;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** One-argument lambda implementations for the chat screen. */
public final class ChatInputThunk implements Function1 {
    public final int kind;
    public final vn.ua.messenger.ui.ChatViewModel model;
    public final androidx.compose.runtime.MutableState scope;

    public ChatInputThunk(final vn.ua.messenger.ui.ChatViewModel model,
            final androidx.compose.runtime.MutableState scope, final int kind) {
        this.kind = kind;
        this.model = model;
        this.scope = scope;
    }

    @Override
    public Object invoke(final Object argument) {
        // The argument type depends on kind: a DisposableEffectScope for 0, a List for 1, and a Uri for anything
        // else. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.createDisposableEffect(model, scope, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 1:
                return vn.ua.messenger.ui.ChatScreenKt.sendPickedMedia(model, scope, (List) argument);
            default:
                return vn.ua.messenger.ui.ChatScreenKt.sendPickedUri(model, scope, (android.net.Uri) argument);
        }
    }
}
