package vn.ua.messenger.ui;

import androidx.compose.runtime.State;

public final class NewChatCallback implements t5.c_2 {

    public final boolean enabled;
    public final androidx.compose.runtime.snapshots.SnapshotStateList item;
    public final NewChatViewModel model;
    public final State scope;
    public final State state;
    public final t5.c_2 callback;

    public NewChatCallback(State scope, boolean enabled, NewChatViewModel model, t5.c_2 callback, State state, androidx.compose.runtime.snapshots.SnapshotStateList item) {
        this.scope = scope;
        this.enabled = enabled;
        this.model = model;
        this.callback = callback;
        this.state = state;
        this.item = item;
    }

    /**
     * value must be an F.u_2. Every captured field is forwarded unchanged with it, so
     * buildUserList sees the values from construction time.
     */
    @Override
    public final Object invoke(Object value) {
        androidx.compose.foundation.lazy.LazyListScope payload = (androidx.compose.foundation.lazy.LazyListScope) value;
        return ChatsScreensKt$NewChatScreen$2.buildUserList((State) scope, enabled, (NewChatViewModel) model, (t5.c_2) callback, state, (androidx.compose.runtime.snapshots.SnapshotStateList) item, payload);
    }
}
