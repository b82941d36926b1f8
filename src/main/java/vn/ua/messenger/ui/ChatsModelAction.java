package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

/**
 * Five ChatsViewModel callbacks chosen by kind, and any value above 3 runs openArchive. Only model
 * is passed, so each target method gets nothing else.
 */
public final class ChatsModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ChatsViewModel model;

    public ChatsModelAction(ChatsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatsScreensKt$ChatsScreen$4.hideArchive(model);
            case 1:
                return ChatsScreensKt$ChatsScreen$4.refresh(model);
            case 2:
                return ChatsScreensKt$ChatsScreen$4.lockNow(model);
            case 3:
                return ChatsScreensKt$ChatsScreen$7.dismissNewDevices(model);
            default:
                return ChatsScreensKt$ChatsScreen$7$1$4$1$3.openArchive(model);
        }
    }
}
