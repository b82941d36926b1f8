package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$10;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$2;
import vn.ua.messenger.MainActivityNavTargets.MainActivity$AppNav$6$1$3;
import V2.D_2;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.ui.AppViewModel;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final AppViewModel model;
    public final D_2 arg;

    /**
     * Parameter order (model, arg, kind) differs from the field order, so callers must keep kind
     * last.
     */
    public ViewModelAction(AppViewModel model, D_2 arg, int kind) {
        this.kind = kind;
        this.model = model;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Kind 0 logs out. Kind 1 and every other kind both log in, but through different holders.
        switch (kind) {
            case 0:
                return MainActivity$AppNav$6$1$10.logoutAndWelcome(model, arg);
            case 1:
                return MainActivity$AppNav$6$1$2.loginAndGoHome(model, arg);
            default:
                return MainActivity$AppNav$6$1$3.loginAndGoHome(model, arg);
        }
    }
}
