/*
 * One-argument callback that holds two untyped values whose meaning shifts with kind. The search
 * fields for new chat, adding members and global search take a String, the app-lock switch takes a
 * Boolean, and the blocked-users list takes a LazyListScope.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class StringActionPair implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Despite the names, for kind 2 model is the Context and state the SettingsViewModel. For kind
     * 3, model is a State and state a BlockedViewModel.
     */
    public final Object model;
    public final Object state;

    public StringActionPair(Object model, int kind, Object state) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                String s = (String) value;
                return NewChatActions.onSearchChanged((NewChatViewModel) model, (MutableState) state, s);
            case 1:
                String s2 = (String) value;
                return AddMembersRow.onSearchChanged((InfoViewModel) model, (MutableState) state, s2);
            case 2:
                // Unboxing throws NullPointerException if the switch value arrives as null.
                boolean b = (Boolean) value;
                return SettingsBodyActions.switchAppLock((Context) model, (SettingsViewModel) state, b);
            case 3:
                androidx.compose.foundation.lazy.LazyListScope payload = (androidx.compose.foundation.lazy.LazyListScope) value;
                return BlockedListActions.buildUserList((State) model, (BlockedViewModel) state, payload);
            default:
                String s3 = (String) value;
                return SearchListActions.onSearchChanged((SearchViewModel) model, (MutableState) state, s3);
        }
    }
}
