/*
 * Holds two untyped values and a kind, and on invoke() casts them to the types the chosen action
 * needs. It covers ten unrelated no-argument callbacks from the chat, info, settings and
 * crash-report screens. The caller must pair kind with values of matching types, because a
 * mismatch only fails with ClassCastException at invoke() time.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class MixedArgAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 9, which falls to the default branch. The parameters are named second then
     * first, and the default branch passes second before first to onPasswordChangeDone, so that
     * call receives the two states in the order given here.
     */
    public MixedArgAction(MutableState second, MutableState first) {
        kind = 9;
        this.second = second;
        this.first = first;
    }
    /**
     * General form for kinds 0 to 8. Any other kind value also reaches the default branch, which
     * needs both values to be MutableState.
     */
    public MixedArgAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatBottomBarActions.sendRecording((ChatViewModel) first, (MutableState) second);
            case 1:
                return NewBelowButtonActions.scrollToLatest((kotlinx.coroutines.CoroutineScope) first, (androidx.compose.foundation.lazy.LazyListState) second);
            case 2:
                return PickedUserActions.removePicked((androidx.compose.runtime.snapshots.SnapshotStateList) first, (String) second);
            case 3:
                return ChatGoneRow.onRemove((InfoViewModel) first, (Function0) second);
            case 4:
                return DeleteAccountConfirmActions.onDeleteAccountDone((Function0) first, (MutableState) second);
            case 5:
                return SettingsBodyActions.onLogout((SettingsViewModel) first, (Function0) second);
            case 6:
                return SettingsBodyActions.onOpenDialog((SettingsViewModel) first, (MutableState) second);
            case 7:
                return CrashCardActions.shareReport((Context) first, (String) second);
            case 8:
                return CrashCardActions.clearCrashReports((Context) first, (MutableState) second);
            default:
                return PasswordChangeActions.onPasswordChangeDone((MutableState) second, (MutableState) first);
        }
    }
}
