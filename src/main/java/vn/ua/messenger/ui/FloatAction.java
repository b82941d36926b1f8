/*
 * Turns a one-argument Float callback, such as a progress listener, into a call on ChatViewModel.
 * Kind 0 feeds SendMediaProgress and any other kind feeds StopRecordingProgress.
 */
package vn.ua.messenger.ui;

import vn.ua.messenger.ui.SendMediaProgress;
import vn.ua.messenger.ui.StopRecordingProgress;
import kotlin.jvm.functions.Function1;

public final class FloatAction implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ChatViewModel model;

    public FloatAction(ChatViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Unboxing throws NullPointerException on null and ClassCastException on an argument that
        // is not a Float.
        float floatValue = (Float) value;
        switch (kind) {
            case 0:
                return SendMediaProgress.updateProgress(model, floatValue);
            default:
                return StopRecordingProgress.updateProgress(model, floatValue);
        }
    }
}
