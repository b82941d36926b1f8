/*
 * Binds a view model and three more values into a no-argument callback. Each constructor fixes
 * kind, so the constructor chosen decides whether invoke() imports keys from a Uri, opens a group
 * from the picked users, or deletes the account and logs out.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

public final class ViewModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ViewModel model;
    /**
     * A Uri for kind 0, a SnapshotStateList for kind 1, and a Function0 for kind 2.
     */
    public final Object argument;
    /**
     * A MutableState for kinds 0 and 2, and a Function1 for kind 1.
     */
    public final Object extra;
    public final MutableState state;

    /**
     * Both MutableStates are forwarded to importKeysAction, state before extra, matching the
     * parameter order here.
     */
    public ViewModelAction(AuthViewModel model, Uri argument, MutableState state, MutableState extra) {
        kind = 0;
        this.model = model;
        this.argument = argument;
        this.state = state;
        this.extra = extra;
    }
    public ViewModelAction(NewChatViewModel model, androidx.compose.runtime.snapshots.SnapshotStateList argument, Function1 extra, MutableState state) {
        kind = 1;
        this.model = model;
        this.argument = argument;
        this.extra = extra;
        this.state = state;
    }
    /**
     * Argument order differs from the other constructors: state comes second and the Function0
     * third.
     */
    public ViewModelAction(SettingsViewModel model, MutableState state, Function0 argument, MutableState extra) {
        kind = 2;
        this.model = model;
        this.state = state;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Only the constructors set kind, to 0, 1 or 2, so the default branch is reached only with
        // kind 2.
        switch (kind) {
            case 0:
                return KeysImportConfirmActions.importKeysAction((AuthViewModel) model, (Uri) argument, state, (MutableState) extra);
            case 1:
                return NewChatActions.onGroupClick((NewChatViewModel) model, (androidx.compose.runtime.snapshots.SnapshotStateList) argument, (Function1) extra, state);
            default:
                return DeleteAccountConfirmActions.deleteAccountAndLogout((SettingsViewModel) model, state, (Function0) argument, (MutableState) extra);
        }
    }
}
