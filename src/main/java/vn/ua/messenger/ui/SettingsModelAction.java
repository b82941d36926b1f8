package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs dismissNewDevices and any other value runs lockNow.
 */
public final class SettingsModelAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final SettingsViewModel model;

    public SettingsModelAction(SettingsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NewDeviceDismissActions.dismissNewDevices(model);
            default:
                return SettingsBodyActions.lockNow(model);
        }
    }
}
