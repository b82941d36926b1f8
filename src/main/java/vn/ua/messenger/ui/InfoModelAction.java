package vn.ua.messenger.ui;

import V.Z_2;

/**
 * Both kinds pass the same model, user and state. kind 0 runs addMember and any other value runs
 * onBlockConfirmed.
 */
public final class InfoModelAction implements t5.a_2 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final vn.ua.messenger.ui.InfoViewModel model;
    public final vn.ua.messenger.data.UserDto user;
    public final Z_2 state;

    public InfoModelAction(vn.ua.messenger.ui.InfoViewModel model, vn.ua.messenger.data.UserDto user, Z_2 state, int kind) {
        this.kind = kind;
        this.model = model;
        this.user = user;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Z_2 st = state;
                return InfoSettingsScreensKt$InfoScreen$2$1$1$3.addMember((vn.ua.messenger.ui.InfoViewModel) model, (vn.ua.messenger.data.UserDto) user, st);
            default:
                Z_2 st2 = state;
                return InfoSettingsScreensKt$InfoScreen$4.onBlockConfirmed((vn.ua.messenger.ui.InfoViewModel) model, (vn.ua.messenger.data.UserDto) user, st2);
        }
    }
}
