/*
 * Wraps a pick request as a Function0 that forwards the same launcher and MutableState to
 * AttachMenuActions. Kind 0 picks media and any other value picks a file.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;

public final class GuidedAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Both branches use this launcher; only the method called differs.
     */
    public final ActivityResultLauncher guide;
    public final MutableState state;

    public GuidedAction(ActivityResultLauncher guide, MutableState state, int kind) {
        this.kind = kind;
        this.guide = guide;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AttachMenuActions.onPickMedia(guide, state);
            default:
                return AttachMenuActions.onPickFile(guide, state);
        }
    }
}
