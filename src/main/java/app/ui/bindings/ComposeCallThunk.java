/*
 * Composable forwarder with three constructors. Each fixes kind and fills the shared fields first,
 * second, third, flag and the two ints with differently typed values: kind 0 for
 * AuthScreenChanged, kind 1 for callControlButtonRestart, kind 2 for videoTrackViewRestart. invoke
 * casts the fields back to the types its kind's constructor accepted, then appends the Composer
 * and changed bitmask that Compose supplies.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable forwarders for lambdas in the auth and call screens. */
public final class ComposeCallThunk implements Function2 {
    public final int kind;
    /**
     * first, second and third are typed as Object so that one class can carry each constructor's
     * arguments; what they hold depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int indexA;
    public final int indexB;

    public ComposeCallThunk(final boolean flag, final Function0 first, final Function0 second,
            final vn.ua.messenger.ui.AuthViewModel third, final int indexA, final int indexB) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * Stores the ImageVector in second and the callback in first, so the field slots do not follow
     * parameter order; invoke reads them back in the same arrangement.
     */
    public ComposeCallThunk(final androidx.compose.ui.graphics.vector.ImageVector second, final boolean flag, final o0.PackedColors third,
            final Function0 first, final int indexA, final int indexB) {
        this.kind = 1;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.first = first;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * This is the only constructor that sets kind 2. Since kind is final, the casts in invoke's
     * default branch match what was stored here.
     */
    public ComposeCallThunk(final io.livekit.android.room.Room first, final io.livekit.android.room.track.VideoTrack second,
            final androidx.compose.ui.Modifier third, final boolean flag, final int indexA, final int indexB) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        switch (kind) {
            case 0:
                // Unboxing rawChanged throws NullPointerException if it is null, and a composer of
                // the wrong type throws ClassCastException.
                return vn.ua.messenger.ui.AuthScreensKt.AuthScreenChanged(flag, (Function0) first,
                        (Function0) second, (vn.ua.messenger.ui.AuthViewModel) third, indexA, indexB,
                        (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
            case 1:
                return vn.ua.messenger.ui.CallScreenKt.callControlButtonRestart((androidx.compose.ui.graphics.vector.ImageVector) second, flag, (o0.PackedColors) third,
                        (Function0) first, indexA, indexB, (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
            default:
                return vn.ua.messenger.ui.CallScreenKt.videoTrackViewRestart((io.livekit.android.room.Room) first,
                        (io.livekit.android.room.track.VideoTrack) second, (androidx.compose.ui.Modifier) third, flag, indexA, indexB,
                        (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
        }
    }
}
