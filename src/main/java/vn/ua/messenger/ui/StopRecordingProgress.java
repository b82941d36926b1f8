package vn.ua.messenger.ui;

import kotlin.Unit;
import vn.ua.messenger.ui.ChatViewModel;

/**
 * The compiled name of stopRecording's progress callback, as FloatAction calls it. Kotlin gives the
 * view model's own coroutine class this name in vn.ua.messenger.ui, so FloatAction imports it
 * from here.
 */
public final class StopRecordingProgress {
    private StopRecordingProgress() {
    }

    public static Object updateProgress(ChatViewModel vm, float p) {
        vm.getProgress().setValue(p);
        return Unit.INSTANCE;
    }
}
