package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs onRefresh, 1 runs onLoadMore, and any other value runs onClearChat; all three take
 * only model.
 */
public final class ChatModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ChatViewModel model;

    public ChatModelAction(ChatViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatScreenKt$ChatScreen$10.onRefresh(model);
            case 1:
                return ChatScreenKt$ChatScreen$10.onLoadMore(model);
            default:
                return ChatScreenKt$ChatScreen$10.onClearChat(model);
        }
    }
}
