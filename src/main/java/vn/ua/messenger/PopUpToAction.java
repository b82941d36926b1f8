package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.SearchTargets;
import vn.ua.messenger.MainActivityNavTargets.NewChatTargets;
import vn.ua.messenger.MainActivityNavTargets.NewGroupTargets;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Stateless apart from kind. The argument comes at call time and must be a NavOptionsBuilder.
 */
public final class PopUpToAction implements Function1 {
    public final int kind;

    public PopUpToAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 pops up to search. Kind 1 and all other kinds pop up to chats
        // through different holders.
        switch (kind) {
            case 0:
                return SearchTargets.popUpToSearch((NavOptionsBuilder) value);
            case 1:
                return NewChatTargets.popUpToChats((NavOptionsBuilder) value);
            default:
                return NewGroupTargets.popUpToChats((NavOptionsBuilder) value);
        }
    }
}
