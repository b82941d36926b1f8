package vn.ua.messenger.ui;

import V.V0_2;

public final class NewChatCallback implements t5.c_2 {

    public final boolean enabled;
    public final f0.p item;
    public final NewChatViewModel model;
    public final V0_2 scope;
    public final V0_2 state;
    public final t5.c_2 callback;

    public NewChatCallback(V0_2 scope, boolean enabled, NewChatViewModel model, t5.c_2 callback, V0_2 state, f0.p item) {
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
        F.u_2 payload = (F.u_2) value;
        return ChatsScreensKt$NewChatScreen$2.buildUserList((V0_2) scope, enabled, (NewChatViewModel) model, (t5.c_2) callback, state, (f0.p) item, payload);
    }
}
