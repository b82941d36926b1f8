/*
 * Wraps an InfoViewModel as a zero-argument Kotlin function. invoke passes it to
 * markManuallyVerified for kind 0, or to resetVerificationAction for every other kind, and returns
 * the helper's result.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

/** Forwarder for zero-argument lambdas in {@code InfoSettingsScreens.kt}. */
public final class InfoSettingsThunk implements Function0 {
    public final int kind;
    public final vn.ua.messenger.ui.InfoViewModel model;

    public InfoSettingsThunk(final vn.ua.messenger.ui.InfoViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.markManuallyVerified(model);
            default:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.resetVerificationAction(model);
        }
    }
}
