/*
 * Binds a view model and an index so that a later no-argument call forwards both to a theme
 * helper.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

/** Runs one of the settings screen's index lambdas, chosen by variant. */
public final class SettingsIndexInvoker implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final int index;

    /**
     * Variant 0 calls chooseTheme; every other value calls selectTheme with the same index.
     */
    public SettingsIndexInvoker(SettingsViewModel viewModel, int index, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.index = index;
    }

    @Override
    public Object invoke() {
        return switch (variant) {
            case 0 -> SettingsBodyActions.chooseTheme(viewModel, index);
            default -> ThemeRadioActions.selectTheme(viewModel, index);
        };
    }
}
