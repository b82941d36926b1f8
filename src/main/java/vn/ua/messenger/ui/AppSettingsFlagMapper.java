/*
 * Dispatches one boolean setting update on an AppSettings value. The constructor fixes which
 * setting (variant) and the boolean, and each invoke casts its argument to AppSettings and passes
 * it, with that boolean, to the matching SettingsBodyActions helper, returning that helper's
 * result.
 */
package vn.ua.messenger.ui;

import vn.ua.messenger.data.AppSettings;

import kotlin.jvm.functions.Function1;

/** Maps AppSettings using a flag, through the lambda chosen by variant. */
public final class AppSettingsFlagMapper implements Function1 {
    /**
     * Selects the helper: 0 to 7 each pick a distinct setting, and any other value, including a
     * negative one, falls through to clipboard clearing.
     */
    public final int variant;
    public final boolean flag;

    public AppSettingsFlagMapper(int variant, boolean flag) {
        this.variant = variant;
                this.flag = flag;
    }

    @Override
    public Object invoke(Object p0) {
        return switch (variant) {
            case 0 -> SettingsBodyActions.withNoPersonalizedKb(flag, (AppSettings) p0);
            case 1 -> SettingsBodyActions.withClearCacheOnLock(flag, (AppSettings) p0);
            case 2 -> SettingsBodyActions.withHidePreviews(flag, (AppSettings) p0);
            case 3 -> SettingsBodyActions.withNotifyNewDevice(flag, (AppSettings) p0);
            case 4 -> SettingsBodyActions.withReadReceipts(flag, (AppSettings) p0);
            case 5 -> SettingsBodyActions.withSecureScreen(flag, (AppSettings) p0);
            case 6 -> SettingsBodyActions.withCompressPhotos(flag, (AppSettings) p0);
            case 7 -> SettingsBodyActions.withAppLock(flag, (AppSettings) p0);
            default -> SettingsBodyActions.withClipboardClear(flag, (AppSettings) p0);
        };
    }
}
