/*
 * Wraps many navigation callbacks in a single Function0 class, chosen by an integer kind and one
 * captured argument. invoke switches on kind, forwards arg to the matching static helper in
 * MainActivityNavTargets, and returns whatever that helper returns. The kind must agree with the
 * type of arg. The constructor does not check this, so a mismatch only shows up when the callback
 * runs.
 */
package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.WelcomeTargets;
import vn.ua.messenger.MainActivityNavTargets.SettingsTargets;
import vn.ua.messenger.MainActivityNavTargets.DevicesTargets;
import vn.ua.messenger.MainActivityNavTargets.BlockedTargets;
import vn.ua.messenger.MainActivityNavTargets.SearchTargets;
import vn.ua.messenger.MainActivityNavTargets.CallTargets;
import vn.ua.messenger.MainActivityNavTargets.LoginTargets;
import vn.ua.messenger.MainActivityNavTargets.RegisterTargets;
import vn.ua.messenger.MainActivityNavTargets.ChatsTargets;
import vn.ua.messenger.MainActivityNavTargets.GroupsTargets;
import vn.ua.messenger.MainActivityNavTargets.NewChatTargets;
import vn.ua.messenger.MainActivityNavTargets.NewGroupTargets;
import vn.ua.messenger.MainActivityNavTargets.ChatTargets;
import vn.ua.messenger.MainActivityNavTargets.InfoTargets;
import vn.ua.messenger.MainActivityNavTargets.LockedScreenTargets;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavAction implements Function0 {
    /**
     * Selects the target: 0 to 23 each map to one screen helper, and any other value, negative
     * ones included, falls through to the locked-screen unlock prompt.
     */
    public final int kind;
    /**
     * Holds a NavHostController for kinds 0 to 23 and the MainActivity for any other kind. It is
     * typed as Object so one class can serve both.
     */
    public final Object arg;

    public NavAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 23 cast arg to NavHostController. A wrong type throws ClassCastException.
        switch (kind) {
            // Example: new NavAction(12, navController).invoke() reaches case 12 and returns
            // ChatsTargets.openSearch(navController).
            case 0:
                return WelcomeTargets.navigateToLogin((NavHostController) arg);
            case 1:
                return WelcomeTargets.navigateToRegister((NavHostController) arg);
            case 2:
                return SettingsTargets.navigateToDevices((NavHostController) arg);
            case 3:
                return SettingsTargets.navigateToBlocked((NavHostController) arg);
            // Helpers with the same name still belong to different screen classes. Renumbering a
            // case therefore changes which screen's back handler runs, even when the method name
            // looks the same.
            case 4:
                return DevicesTargets.navigateBack((NavHostController) arg);
            case 5:
                return BlockedTargets.navigateBack((NavHostController) arg);
            case 6:
                return SearchTargets.popBackStack((NavHostController) arg);
            case 7:
                return CallTargets.popBackStack((NavHostController) arg);
            case 8:
                return LoginTargets.popBackStack((NavHostController) arg);
            case 9:
                return RegisterTargets.popBackStack((NavHostController) arg);
            case 10:
                return ChatsTargets.openNewChat((NavHostController) arg);
            case 11:
                return ChatsTargets.openNewGroup((NavHostController) arg);
            case 12:
                return ChatsTargets.openSearch((NavHostController) arg);
            case 13:
                return ChatsTargets.openDevices((NavHostController) arg);
            case 14:
                return GroupsTargets.openNewChat((NavHostController) arg);
            case 15:
                return GroupsTargets.openNewGroup((NavHostController) arg);
            case 16:
                return GroupsTargets.openSearch((NavHostController) arg);
            case 17:
                return GroupsTargets.openDevices((NavHostController) arg);
            case 18:
                return NewChatTargets.navigateBack((NavHostController) arg);
            case 19:
                return NewChatTargets.openNewGroup((NavHostController) arg);
            case 20:
                return NewGroupTargets.navigateBack((NavHostController) arg);
            case 21:
                return ChatTargets.navigateBack((NavHostController) arg);
            case 22:
                return InfoTargets.navigateBack((NavHostController) arg);
            case 23:
                return InfoTargets.returnToChats((NavHostController) arg);
            // The default also catches any unlisted number. A mistyped kind therefore reaches
            // promptUnlock and then fails the MainActivity cast when arg is a NavHostController.
            default:
                return LockedScreenTargets.promptUnlock((MainActivity) arg);
        }
    }
}
