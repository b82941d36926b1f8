package vn.ua.messenger.ui;

import V.Z_2;

import t5.a_2;

/** Runs one of the settings screen's action lambdas, chosen by variant. */
public final class SettingsActionInvoker implements a_2 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final Z_2 first;
    public final Z_2 second;
    public final Z_2 third;

    public SettingsActionInvoker(SettingsViewModel viewModel, Z_2 first, Z_2 second, Z_2 third, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.third = third;
    }

    @Override
    public Object invoke() {
        // Variant 0 and every other value pick two different SettingsScreen$2 lambdas; both get
        // the view model and all three Z_2 states in order.
        return switch (variant) {
            case 0 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$4_0(viewModel, first, second, third);
            default -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$13_0(viewModel, first, second, third);
        };
    }
}
