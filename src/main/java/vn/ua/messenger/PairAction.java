package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$8;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$8$3;
import V2.D_2;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.call.IncomingCall;
import vn.ua.messenger.ui.AppViewModel;

public final class PairAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind sits between the two values. Swapping first and second compiles, but fails with
     * ClassCastException on invoke.
     */
    public PairAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 expect (D_2, String). Any other kind expects (AppViewModel, IncomingCall).
        switch (kind) {
            case 0: {
                String label = (String) second;
                return MainActivity$AppNav$6$1$8.openInfo((D_2) first, label);
            }
            case 1: {
                String label = (String) second;
                return MainActivity$AppNav$6$1$8.openCall((D_2) first, label);
            }
            default:
                return MainActivity$AppNav$8$3.handleIncomingCall((AppViewModel) first, (IncomingCall) second);
        }
    }
}
