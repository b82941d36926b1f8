/*
 * Same dispatch as the flag mapper but carrying an int: invoke casts its argument to AppSettings
 * and hands it, with the stored value, to the helper chosen by variant.
 */
package vn.ua.messenger.ui;

import vn.ua.messenger.data.AppSettings;

import kotlin.jvm.functions.Function1;

/** Maps AppSettings using an int value, through the lambda chosen by variant. */
public final class AppSettingsMapper implements Function1 {
    public final int variant;
    public final int value;

    /**
     * The argument order is value then variant, the reverse of field order; swapping them raises
     * no error and selects a different setting.
     */
    public AppSettingsMapper(int value, int variant) {
        this.variant = variant;
                this.value = value;
    }

    @Override
    public Object invoke(Object p0) {
        return switch (variant) {
            case 0 -> WipeConfirmActions.withWipeValue(value, (AppSettings) p0);
            case 1 -> AutoDeleteConfirmActions.withAutoDeleteValue(value, (AppSettings) p0);
            case 2 -> SettingsBodyActions.withLockTimeout(value, (AppSettings) p0);
            case 3 -> SettingsBodyActions.withWipeAfterFailures(value, (AppSettings) p0);
            default -> ThemeRadioActions.withTheme(value, (AppSettings) p0);
        };
    }
}
