/*
 * Adapts String-taking chat callbacks into one Function1. The NavHostController is fixed at
 * construction, and kind picks which screen's openChat receives it together with the invoked
 * value. Kinds 0 to 3 go to the search, chats, groups and new-chat helpers, and any other kind
 * goes to NewGroupTargets.
 */
package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.SearchTargets;
import vn.ua.messenger.MainActivityNavTargets.ChatsTargets;
import vn.ua.messenger.MainActivityNavTargets.GroupsTargets;
import vn.ua.messenger.MainActivityNavTargets.NewChatTargets;
import vn.ua.messenger.MainActivityNavTargets.NewGroupTargets;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class StringAction implements Function1 {
    public final int kind;
    public final NavHostController arg;

    public StringAction(NavHostController arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return SearchTargets.openChat(arg, (String) value);
            case 1:
                return ChatsTargets.openChat(arg, (String) value);
            case 2:
                return GroupsTargets.openChat(arg, (String) value);
            case 3:
                return NewChatTargets.openChat(arg, (String) value);
            default:
                return NewGroupTargets.openChat(arg, (String) value);
        }
    }
}
