/*
 * Wraps one of five no-argument actions on a ChatsViewModel as a Kotlin Function0, so one class
 * can serve several callbacks from the chats screen. The kind passed at construction picks the
 * action each time invoke() runs.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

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
        // Kinds 0 to 3 map to the listed cases. Any other value, including a negative one, opens
        // the archive.
        switch (kind) {
            case 0:
                return ChatsTopBarActions.hideArchive(model);
            case 1:
                return ChatsTopBarActions.refresh(model);
            case 2:
                return ChatsTopBarActions.lockNow(model);
            case 3:
                return ChatsListActions.dismissNewDevices(model);
            default:
                return ArchiveEntryActions.openArchive(model);
        }
    }
}
