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
     * Sets kind 9, which falls into the default branch. The parameters are ordered second, then
     * first.
     */
    public MixedArgAction(MutableState second, MutableState first) {
        kind = 9;
        this.second = second;
        this.first = first;
    }
    /**
     * first and second must have the types the chosen kind casts them to, or invoke() throws
     * ClassCastException.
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
                return ChatScreenKt$ChatScreen$10.onConfirm((ChatViewModel) first, (MutableState) second);
            case 1:
                return ChatScreenKt$ChatScreen$11$1$2$2.scrollToLatest((kotlinx.coroutines.CoroutineScope) first, (androidx.compose.foundation.lazy.LazyListState) second);
            case 2:
                return ChatsScreensKt$NewChatScreen$2$1$3.removePicked((androidx.compose.runtime.snapshots.SnapshotStateList) first, (String) second);
            case 3:
                return InfoSettingsScreensKt$InfoScreen$2$1$1$4.onRemove((InfoViewModel) first, (Function0) second);
            case 4:
                return InfoSettingsScreensKt$SettingsScreen$18.onDeleteAccountDone((Function0) first, (MutableState) second);
            case 5:
                return InfoSettingsScreensKt$SettingsScreen$2.onLogout((SettingsViewModel) first, (Function0) second);
            case 6:
                return InfoSettingsScreensKt$SettingsScreen$2.onOpenDialog((SettingsViewModel) first, (MutableState) second);
            case 7:
                return InfoSettingsScreensKt$SettingsScreen$2$1$32$1.shareReport((Context) first, (String) second);
            case 8:
                return InfoSettingsScreensKt$SettingsScreen$2$1$32$1.clearCrashReports((Context) first, (MutableState) second);
            // Passes second before first, the reverse of every other branch, so
            // onPasswordChangeDone receives the two-argument constructor's values in the order
            // they were passed.
            default:
                return InfoSettingsScreensKt$SettingsScreen$8.onPasswordChangeDone((MutableState) second, (MutableState) first);
        }
    }
}
