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
            case 0 -> InfoSettingsScreensKt$SettingsScreen$15$2.SettingsScreen$lambda$15$lambda$7$lambda$5_0((SettingsViewModel) target, index, state);
            case 1 -> InfoSettingsScreensKt$SettingsScreen$16$2.SettingsScreen$lambda$16$lambda$8$lambda$6_0((SettingsViewModel) target, index, state);
            default -> InfoSettingsScreensKt$ChoiceRow$1$5.ChoiceRow$lambda$1$lambda$0_0((Function1) target, index, state);
        };
    }
}
