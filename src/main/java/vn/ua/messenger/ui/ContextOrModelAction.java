package vn.ua.messenger.ui;

import androidx.compose.runtime.State;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * target is stored as Object and cast by kind, so a target whose type does not match its kind
 * fails only when invoke() runs, not at construction.
 */
public final class ContextOrModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public ContextOrModelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AuthScreensKt$AuthScreen$4.openImportPicker((ActivityResultLauncher) target);
            case 1:
                return AuthScreensKt$AuthScreen$4$1$8.cancelRestore((AuthViewModel) target);
            case 2:
                return ChatsScreensKt$ChatsScreen$4.openSettings((Function1) target);
            case 3:
                return InfoSettingsScreensKt$SettingsScreen$2.openSystemSettings((Context) target);
            case 4:
                return MoreScreensKt$CallsScreen$1$1.clearCalls((CallsViewModel) target);
            case 5:
                return TorUiKt$TorSwitchCard$1.progressFraction((State) target);
            // Any kind above 5 runs restartTor.
            default:
                return TorUiKt$TorSwitchCard$1.restartTor((TorViewModel) target);
        }
    }
}
