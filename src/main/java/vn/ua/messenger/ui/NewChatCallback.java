/*
 * Captures what the new-chat user list needs. When invoked with a LazyListScope, it passes
 * everything to NewChatActions.buildUserList to build the list.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

public final class NewChatCallback implements Function1 {

    /**
     * Plain boolean fixed at construction, whereas the State fields are read whenever
     * buildUserList reads them.
     */
    public final boolean enabled;
    public final androidx.compose.runtime.snapshots.SnapshotStateList item;
    public final NewChatViewModel model;
    public final State scope;
    public final State state;
    public final Function1 callback;

    /**
     * Fields are assigned in parameter order here, but buildUserList takes state before item and
     * the scope last. Keep the two orders in line by hand when either signature changes.
     */
    public NewChatCallback(State scope, boolean enabled, NewChatViewModel model, Function1 callback, State state, androidx.compose.runtime.snapshots.SnapshotStateList item) {
        this.scope = scope;
        this.enabled = enabled;
        this.model = model;
        this.callback = callback;
        this.state = state;
        this.item = item;
    }

    /**
     * value must be a LazyListScope. Every captured field is forwarded unchanged with it, so
     * buildUserList sees the values from construction time.
     */
    @Override
    public final Object invoke(Object value) {
        androidx.compose.foundation.lazy.LazyListScope payload = (androidx.compose.foundation.lazy.LazyListScope) value;
        return NewChatActions.buildUserList((State) scope, enabled, (NewChatViewModel) model, (Function1) callback, state, (androidx.compose.runtime.snapshots.SnapshotStateList) item, payload);
    }
}
