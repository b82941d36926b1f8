/*
 * Packs seven unrelated no-argument callbacks into one Function0 class that holds a single untyped
 * target. At invoke() time, kind decides both which action runs and what type target is cast to.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.State;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextOrModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Its runtime type must match kind: a launcher for 0, AuthViewModel for 1, Function1 for 2,
     * Context for 3, CallsViewModel for 4, State for 5, and TorViewModel otherwise. A mismatch
     * throws ClassCastException only when invoke() runs, not at construction.
     */
    public final Object target;

    public ContextOrModelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AuthFormActions.openImportPicker((ActivityResultLauncher) target);
            case 1:
                return RestoreCancelActions.cancelRestore((AuthViewModel) target);
            case 2:
                return ChatsTopBarActions.openSettings((Function1) target);
            case 3:
                return SettingsBodyActions.openSystemSettings((Context) target);
            case 4:
                return CallsClearActions.clearCalls((CallsViewModel) target);
            case 5:
                return TorSwitchCardActions.progressFraction((State) target);
            default:
                return TorSwitchCardActions.restartTor((TorViewModel) target);
        }
    }
}
