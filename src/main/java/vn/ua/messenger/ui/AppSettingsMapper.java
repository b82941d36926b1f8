package vn.ua.messenger.ui;

import vn.ua.messenger.data.AppSettings;

import kotlin.jvm.functions.Function1;

/** Maps AppSettings using an int value, through the lambda chosen by variant. */
public final class AppSettingsMapper implements Function1 {
    public final int variant;
    public final int value;

    /**
     * Both parameters are int and value comes first, so swapped arguments still compile and pick
     * the wrong lambda.
     */
    public AppSettingsMapper(int value, int variant) {
        this.variant = variant;
                this.value = value;
    }

    @Override
    public Object invoke(Object p0) {
        // Variants 0 to 3 are explicit; any other runs the default lambda. p0 must be an
        // AppSettings or the cast throws.
        return switch (variant) {
            case 0 -> InfoSettingsScreensKt$SettingsScreen$15$2.withWipeValue(value, (AppSettings) p0);
            case 1 -> InfoSettingsScreensKt$SettingsScreen$16$2.withAutoDeleteValue(value, (AppSettings) p0);
            case 2 -> InfoSettingsScreensKt$SettingsScreen$2.copy$default(value, (AppSettings) p0);
            case 3 -> InfoSettingsScreensKt$SettingsScreen$2.copy$default$1(value, (AppSettings) p0);
            default -> InfoSettingsScreensKt$SettingsScreen$2$1$22$3.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11$lambda$7$lambda$4_0(value, (AppSettings) p0);
        };
    }
}
