package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$13;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$6;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$7;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Stateless apart from kind. The argument comes at call time and must be a NavOptionsBuilder.
 */
public final class HeaderAction implements Function1 {
    public final int kind;

    public HeaderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 navigates to a destination. Kind 1 and all other kinds navigate to a route
        // through different holders.
        switch (kind) {
            case 0:
                return MainActivity$AppNav$6$1$13.navigateToDestination((NavOptionsBuilder) value);
            case 1:
                return MainActivity$AppNav$6$1$6.navigateToRoute((NavOptionsBuilder) value);
            default:
                return MainActivity$AppNav$6$1$7.navigateToRoute((NavOptionsBuilder) value);
        }
    }
}
