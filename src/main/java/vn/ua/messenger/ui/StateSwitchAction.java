/*
 * Turns one MutableState into a no-argument callback for fifteen dialog, menu and field actions,
 * so many buttons can share this class. Kind picks the action, and every branch passes only state,
 * so the chosen helper reads or writes that same MutableState instance.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateSwitchAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    public StateSwitchAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 serve key import and password visibility. Kinds 5 to 8 handle the
        // delete-for-all, leave and block dialogs, 9 to 12 cancel the rename, wipe, auto-delete
        // and delete-account dialogs, and 13 dismisses export. Kind 14, and any value outside 0 to
        // 13, dismisses the password dialog.
        switch (kind) {
            case 0:
                return KeysImportDismissActions.clearUri(state);
            case 1:
                return PasswordVisibilityActions.togglePasswordVisibility(state);
            case 2:
                return ChatBottomBarActions.openAttachMenu(state);
            // Kinds 2, 3 and 4 all target ChatBottomBarActions and differ only in which
            // method receives state.
            case 3:
                return ChatBottomBarActions.closeAttachMenu(state);
            case 4:
                return ChatBottomBarActions.clearReply(state);
            case 5:
                return DeleteForAllDismissActions.dismissConfirmAction(state);
            case 6:
                return LeaveRow.confirmLeave(state);
            case 7:
                return BlockDismissActions.onBlockDismissed(state);
            case 8:
                return LeaveDismissActions.onLeaveDismissed(state);
            case 9:
                return RenameCancelActions.closeRenameDialog(state);
            case 10:
                return WipeCancelActions.closeWipeDialog(state);
            case 11:
                return AutoDeleteCancelActions.closeAutoDeleteDialog(state);
            case 12:
                return DeleteAccountCancelActions.closeDeleteDialog(state);
            case 13:
                return ExportDialogDismissActions.dismissExportDialog(state);
            default:
                return PasswordDialogDismissActions.dismissPasswordDialog(state);
        }
    }
}
