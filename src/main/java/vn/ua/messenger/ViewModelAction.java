/*
 * Wraps session callbacks in one Function0 that holds an AppViewModel and a NavHostController and
 * passes both to the helper chosen by kind. Kind 0 goes to SettingsTargets.logoutAndWelcome and
 * kind 1 to LoginTargets.loginAndGoHome. Any other value goes to RegisterTargets.loginAndGoHome.
 */
package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.SettingsTargets;
import vn.ua.messenger.MainActivityNavTargets.LoginTargets;
import vn.ua.messenger.MainActivityNavTargets.RegisterTargets;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.ui.AppViewModel;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final AppViewModel model;
    public final NavHostController arg;

    public ViewModelAction(AppViewModel model, NavHostController arg, int kind) {
        this.kind = kind;
        this.model = model;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SettingsTargets.logoutAndWelcome(model, arg);
            case 1:
                return LoginTargets.loginAndGoHome(model, arg);
            default:
                return RegisterTargets.loginAndGoHome(model, arg);
        }
    }
}
