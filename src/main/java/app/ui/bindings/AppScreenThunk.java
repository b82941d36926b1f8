/*
 * Adapts one captured Compose MutableState into a Kotlin zero-argument function. invoke uses the
 * kind fixed at construction to pick one of fourteen static helpers in the auth, call, chat and
 * info/settings screen files. It passes the state to that helper and returns the helper's result
 * unchanged. The instance holds nothing else, so the same object can be invoked any number of
 * times.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

/** Forwarders for zero-argument lambdas that capture a single state holder. */
public final class AppScreenThunk implements Function0 {
    /**
     * Selects the target helper. Values 0 to 12 map to their own cases, and every other value,
     * negative or above 12, falls through to clearInfoFlag.
     */
    public final int kind;
    /**
     * The state holder is handed unchanged to whichever helper kind selects; this class neither
     * reads nor modifies it.
     */
    public final androidx.compose.runtime.MutableState scope;

    public AppScreenThunk(final androidx.compose.runtime.MutableState scope, final int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.AuthScreensKt.clearUri(scope);
            case 1:
                return vn.ua.messenger.ui.CallScreenKt.updateCallState(scope);
            case 2:
                return vn.ua.messenger.ui.ChatScreenKt.clearViewer(scope);
            case 3:
                return vn.ua.messenger.ui.ChatScreenKt.clearReply(scope);
            case 4:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.setChoiceFlagTrue(scope);
            case 5:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.setChoiceFlagFalse(scope);
            case 6:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearSettingsFlag(scope);
            case 7:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearSettingsOption(scope);
            case 8:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearSettingsFlagForwarder(scope);
            case 9:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.resetNullableSettingsValue(scope);
            case 10:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearNullableSettingsValue(scope);
            case 11:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearSettingsToggle(scope);
            case 12:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearInfoFlagDismiss(scope);
            default:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.clearInfoFlag(scope);
        }
    }
}
