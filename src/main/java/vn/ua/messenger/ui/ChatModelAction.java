package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs unblockOther, 1 runs acceptNewKey, and any other value runs discardRecording; all three take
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
                return ChatBottomBarActions.unblockOther(model);
            case 1:
                return ChatBottomBarActions.acceptNewKey(model);
            default:
                return ChatBottomBarActions.discardRecording(model);
        }
    }
}
