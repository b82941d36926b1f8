/*
 * Routes a single value from the UI to the view model through the SettingsBodyActions helper
 * chosen by variant, returning that helper's result.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

/** Passes a toggle or value to the settings view model through the lambda chosen by variant. */
public final class SettingsToggleHandler implements Function1 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public SettingsToggleHandler(SettingsViewModel viewModel, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0) {
        // p0 is unboxed as a boolean in every branch except variant 5, which unboxes an int; a
        // wrong box type throws ClassCastException, and null throws NullPointerException.
        return switch (variant) {
            case 0 -> SettingsBodyActions.switchSecureScreen(viewModel, (boolean) p0);
            case 1 -> SettingsBodyActions.switchClearCacheOnLock(viewModel, (boolean) p0);
            case 2 -> SettingsBodyActions.switchClipboardClear(viewModel, (boolean) p0);
            case 3 -> SettingsBodyActions.switchNoPersonalizedKb(viewModel, (boolean) p0);
            case 4 -> SettingsBodyActions.switchDiscoverable(viewModel, (boolean) p0);
            case 5 -> SettingsBodyActions.chooseLockTimeout(viewModel, (int) p0);
            case 6 -> SettingsBodyActions.switchHidePreviews(viewModel, (boolean) p0);
            case 7 -> SettingsBodyActions.switchReadReceipts(viewModel, (boolean) p0);
            case 8 -> SettingsBodyActions.switchCompressPhotos(viewModel, (boolean) p0);
            // Variant 9 and any value outside 0 to 8 land here.
            default -> SettingsBodyActions.switchNotifyNewDevice(viewModel, (boolean) p0);
        };
    }
}
