package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$13;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$4;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$5;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$6;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$7;
import V2.D_2;

import kotlin.jvm.functions.Function1;

/**
 * Callback taking one argument. kind picks which holder opens the chat.
 */
public final class StringAction implements Function1 {
    public final int kind;
    public final D_2 arg;

    /**
     * Arguments come in as (arg, kind), with kind second.
     */
    public StringAction(D_2 arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        // value is cast to String, so null passes through but any other type throws
        // ClassCastException. Kinds above 3 or below 0 use the last target.
        switch (kind) {
            case 0:
                return MainActivity$AppNav$6$1$13.openChat(arg, (String) value);
            case 1:
                return MainActivity$AppNav$6$1$4.openChat(arg, (String) value);
            case 2:
                return MainActivity$AppNav$6$1$5.openChat(arg, (String) value);
            case 3:
                return MainActivity$AppNav$6$1$6.openChat(arg, (String) value);
            default:
                return MainActivity$AppNav$6$1$7.openChat(arg, (String) value);
        }
    }
}
