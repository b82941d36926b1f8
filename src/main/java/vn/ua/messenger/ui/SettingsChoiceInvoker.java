package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs one of the choice lambdas of the settings screen, chosen by variant. */
public final class SettingsChoiceInvoker implements Function0 {
    public final int variant;
    public final Object target;
    public final int index;
    public final MutableState state;

    public SettingsChoiceInvoker(Object target, int index, MutableState state, int variant) {
        this.variant = variant;
                this.target = target;
                this.index = index;
                this.state = state;
    }

    @Override
    public Object invoke() {
        // target is cast only here: variants 0 and 1 need a SettingsViewModel, any other a Function1. A
        // mismatch throws ClassCastException at invoke, not at construction.
        return switch (variant) {
            case 0 -> WipeConfirmActions.updateWipeSetting((SettingsViewModel) target, index, state);
            case 1 -> AutoDeleteConfirmActions.updateAutoDeleteSetting((SettingsViewModel) target, index, state);
            default -> ChoiceRowActions.selectAndClose((Function1) target, index, state);
        };
    }
}
