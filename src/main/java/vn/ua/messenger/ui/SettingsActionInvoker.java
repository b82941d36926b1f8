package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of the settings screen's action lambdas, chosen by variant. */
public final class SettingsActionInvoker implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public SettingsActionInvoker(SettingsViewModel viewModel, MutableState first, MutableState second, MutableState third, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.third = third;
    }

    @Override
    public Object invoke() {
        // Variant 0 and every other value pick two different SettingsScreen$2 lambdas; both get
        // the view model and all three MutableState states in order.
        return switch (variant) {
            case 0 -> SettingsBodyActions.openPasswordDialog(viewModel, first, second, third);
            default -> SettingsBodyActions.openExportDialog(viewModel, first, second, third);
        };
    }
}
