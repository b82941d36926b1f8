package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$1;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$10;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$11;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$12;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$13;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$18;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$2;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$3;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$4;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$5;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$6;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$7;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$8;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$9;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$Root$4$1;
import V2.D_2;

import kotlin.jvm.functions.Function0;

/**
 * One class serves many navigation callbacks. kind picks the target, and arg must match the type
 * that case casts to.
 */
public final class NavAction implements Function0 {
    public final int kind;
    public final Object arg;

    /**
     * Neither value is checked here. A wrong kind or arg type only fails when invoke runs.
     */
    public NavAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 23 cast arg to D_2. A wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return MainActivity$AppNav$6$1$1.navigateToLogin((D_2) arg);
            case 1:
                return MainActivity$AppNav$6$1$1.navigateToRegister((D_2) arg);
            case 2:
                return MainActivity$AppNav$6$1$10.navigateToDevices((D_2) arg);
            case 3:
                return MainActivity$AppNav$6$1$10.navigateToBlocked((D_2) arg);
            case 4:
                return MainActivity$AppNav$6$1$11.navigateBack((D_2) arg);
            case 5:
                return MainActivity$AppNav$6$1$12.navigateBack((D_2) arg);
            case 6:
                return MainActivity$AppNav$6$1$13.popBackStack((D_2) arg);
            case 7:
                return MainActivity$AppNav$6$1$18.popBackStack((D_2) arg);
            case 8:
                return MainActivity$AppNav$6$1$2.popBackStack((D_2) arg);
            case 9:
                return MainActivity$AppNav$6$1$3.popBackStack((D_2) arg);
            case 10:
                return MainActivity$AppNav$6$1$4.openNewChat((D_2) arg);
            case 11:
                return MainActivity$AppNav$6$1$4.openNewGroup((D_2) arg);
            case 12:
                return MainActivity$AppNav$6$1$4.openSearch((D_2) arg);
            case 13:
                return MainActivity$AppNav$6$1$4.openDevices((D_2) arg);
            case 14:
                return MainActivity$AppNav$6$1$5.openNewChat((D_2) arg);
            case 15:
                return MainActivity$AppNav$6$1$5.openNewGroup((D_2) arg);
            case 16:
                return MainActivity$AppNav$6$1$5.openSearch((D_2) arg);
            case 17:
                return MainActivity$AppNav$6$1$5.openDevices((D_2) arg);
            case 18:
                return MainActivity$AppNav$6$1$6.navigateBack((D_2) arg);
            case 19:
                return MainActivity$AppNav$6$1$6.openNewGroup((D_2) arg);
            case 20:
                return MainActivity$AppNav$6$1$7.navigateBack((D_2) arg);
            case 21:
                return MainActivity$AppNav$6$1$8.navigateBack((D_2) arg);
            case 22:
                return MainActivity$AppNav$6$1$9.navigateBack((D_2) arg);
            case 23:
                return MainActivity$AppNav$6$1$9.returnToChats((D_2) arg);
            // Every other kind, negative or above 23, treats arg as a MainActivity and prompts for
            // unlock. Adding a kind means adding a case, or it lands here.
            default:
                return MainActivity$Root$4$1.promptUnlock((MainActivity) arg);
        }
    }
}
