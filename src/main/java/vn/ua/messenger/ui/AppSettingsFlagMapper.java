package vn.ua.messenger.ui;

import vn.ua.messenger.data.AppSettings;

import kotlin.jvm.functions.Function1;

/** Maps AppSettings using a flag, through the lambda chosen by variant. */
public final class AppSettingsFlagMapper implements Function1 {
    public final int variant;
    public final boolean flag;

    /**
     * Variant precedes flag here; the int and boolean types stop a swapped call from compiling.
     */
    public AppSettingsFlagMapper(int variant, boolean flag) {
        this.variant = variant;
                this.flag = flag;
    }

    @Override
    public Object invoke(Object p0) {
        // Cases 0 to 7 are explicit; any other value runs the default lambda. Every case casts p0
        // to AppSettings, so another type throws ClassCastException.
        return switch (variant) {
            case 0 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$22$lambda$21_0(flag, (AppSettings) p0);
            case 1 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$16$lambda$9_0(flag, (AppSettings) p0);
            case 2 -> InfoSettingsScreensKt$SettingsScreen$2.withPreviewInNotifications(flag, (AppSettings) p0);
            case 3 -> InfoSettingsScreensKt$SettingsScreen$2.withNotificationsEnabled(flag, (AppSettings) p0);
            case 4 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$11_0(flag, (AppSettings) p0);
            case 5 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$12$lambda$7_0(flag, (AppSettings) p0);
            case 6 -> InfoSettingsScreensKt$SettingsScreen$2.copy$default$2(flag, (AppSettings) p0);
            case 7 -> InfoSettingsScreensKt$SettingsScreen$2.copy$default$4(flag, (AppSettings) p0);
            default -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$13_1(flag, (AppSettings) p0);
        };
    }
}
