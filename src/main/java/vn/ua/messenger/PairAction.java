/*
 * Wraps two-argument callbacks in one Function0. The kind chooses the target, and first and second
 * are forwarded with casts fixed by that kind. Kinds 0 and 1 pass a controller and a label to
 * ChatTargets.openInfo or openCall. Any other kind passes an incoming call to IncomingCallTargets
 * with the view model.
 */
package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.ChatTargets;
import vn.ua.messenger.MainActivityNavTargets.IncomingCallTargets;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.call.IncomingCall;
import vn.ua.messenger.ui.AppViewModel;

public final class PairAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order here is first, kind, second, which differs from the order of the fields.
     */
    public PairAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 expect (NavHostController, String). Any other kind expects (AppViewModel, IncomingCall).
        switch (kind) {
            case 0: {
                String label = (String) second;
                return ChatTargets.openInfo((NavHostController) first, label);
            }
            case 1: {
                String label = (String) second;
                return ChatTargets.openCall((NavHostController) first, label);
            }
            default:
                return IncomingCallTargets.handleIncomingCall((AppViewModel) first, (IncomingCall) second);
        }
    }
}
