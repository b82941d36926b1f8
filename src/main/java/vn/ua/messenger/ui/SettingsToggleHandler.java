package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

/** Passes a toggle or value to the settings view model through the lambda chosen by variant. */
public final class SettingsToggleHandler implements Function1 {
    public final int variant;
    public final SettingsViewModel viewModel;

    /**
     * Only the view model is captured; it goes to whichever lambda the variant picks.
     */
    public SettingsToggleHandler(SettingsViewModel viewModel, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0) {
        // p0 is unboxed, so null throws NullPointerException. Variant 5 expects an Integer, every
        // other variant a Boolean; the wrong box throws ClassCastException. Values above 8 all
        // reach the default lambda.
        return switch (variant) {
            case 0 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$5_0(viewModel, (boolean) p0);
            case 1 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$14_0(viewModel, (boolean) p0);
            case 2 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$15_0(viewModel, (boolean) p0);
            case 3 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$18$lambda$17_0(viewModel, (boolean) p0);
            case 4 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16_0(viewModel, (boolean) p0);
            case 5 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$14_0(viewModel, (int) p0);
            case 6 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$8_0(viewModel, (boolean) p0);
            case 7 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$13_0(viewModel, (boolean) p0);
            case 8 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$10_0(viewModel, (boolean) p0);
            default -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$18$lambda$18_0(viewModel, (boolean) p0);
        };
    }
}
