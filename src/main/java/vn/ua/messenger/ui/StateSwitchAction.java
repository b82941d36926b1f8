package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Bundles fifteen no-argument callbacks that each receive only state; kind chooses the one
 * invoke() runs.
 */
public final class StateSwitchAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    /**
     * kind is not range-checked, so any value outside 0 to 13 runs dismissPasswordDialog.
     */
    public StateSwitchAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AuthScreensKt$AuthScreen$2$3.clearUri(state);
            case 1:
                return AuthScreensKt$AuthScreen$4$1$5.togglePasswordVisibility(state);
            case 2:
                return ChatScreenKt$ChatScreen$10.showDialog(state);
            // Kinds 2, 3 and 4 all target ChatScreenKt$ChatScreen$10 and differ only in which
            // method receives state.
            case 3:
                return ChatScreenKt$ChatScreen$10.hideDialog(state);
            case 4:
                return ChatScreenKt$ChatScreen$10.toggleState(state);
            case 5:
                return ChatScreenKt$ChatScreen$13$3.dismissConfirmAction(state);
            case 6:
                return InfoSettingsScreensKt$InfoScreen$2$1$1$9.confirmLeave(state);
            case 7:
                return InfoSettingsScreensKt$InfoScreen$5.onBlockDismissed(state);
            case 8:
                return InfoSettingsScreensKt$InfoScreen$9.onLeaveDismissed(state);
            case 9:
                return InfoSettingsScreensKt$SettingsScreen$13.closeRenameDialog(state);
            case 10:
                return InfoSettingsScreensKt$SettingsScreen$15$3.closeWipeDialog(state);
            case 11:
                return InfoSettingsScreensKt$SettingsScreen$16$3.closeAutoDeleteDialog(state);
            case 12:
                return InfoSettingsScreensKt$SettingsScreen$19.closeDeleteDialog(state);
            case 13:
                return InfoSettingsScreensKt$SettingsScreen$5.dismissExportDialog(state);
            default:
                return InfoSettingsScreensKt$SettingsScreen$9.dismissPasswordDialog(state);
        }
    }
}
