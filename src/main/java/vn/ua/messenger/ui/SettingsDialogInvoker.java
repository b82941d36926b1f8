package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of the settings screen's dialog lambdas, chosen by variant. */
public final class SettingsDialogInvoker implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final MutableState first;
    public final MutableState second;
    public final Object firstArg;
    public final Object secondArg;

    public SettingsDialogInvoker(SettingsViewModel viewModel, MutableState first, MutableState second, Object firstArg, Object secondArg, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.firstArg = firstArg;
                this.secondArg = secondArg;
    }

    @Override
    public Object invoke() {
        // Arguments are cast by variant: 0 needs a FragmentActivity and a String, any other value two MutableState
        // states. Wrong types throw ClassCastException here, not in the constructor.
        return switch (variant) {
            case 0 -> SettingsBodyActions.openDeleteDialogGuarded(viewModel, first, second, (androidx.fragment.app.FragmentActivity) firstArg, (String) secondArg);
            default -> PasswordChangeActions.submitPasswordChange(viewModel, first, second, (MutableState) firstArg, (MutableState) secondArg);
        };
    }
}
