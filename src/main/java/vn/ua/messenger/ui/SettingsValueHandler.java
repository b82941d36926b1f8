/*
 * Forwards a picked value, plus a stored MutableState, to the view model through the helper chosen
 * by variant.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Passes a selected value to the settings view model through the lambda chosen by variant. */
public final class SettingsValueHandler implements Function1 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final MutableState state;

    public SettingsValueHandler(SettingsViewModel viewModel, int variant, MutableState state) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.state = state;
    }

    @Override
    public Object invoke(Object p0) {
        // Variants 0 and 1 unbox p0 as an int; any other value casts p0 to String and passes state
        // ahead of it.
        return switch (variant) {
            case 0 -> SettingsBodyActions.chooseAutoDelete(viewModel, (int) p0, state);
            case 1 -> SettingsBodyActions.chooseWipeAfter(viewModel, (int) p0, state);
            default -> DeleteAccountPasswordActions.onPasswordChanged(viewModel, state, (String) p0);
        };
    }
}
