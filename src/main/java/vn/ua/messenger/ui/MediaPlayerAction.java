/*
 * One-argument callback whose captured player and incoming value change type with kind. Kind 0
 * builds a dispose effect from an ExoPlayer and a DisposableEffectScope, kind 1 builds a player
 * view from a Context, and any other value switches Tor on a TorViewModel with a Boolean.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class MediaPlayerAction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Holds an ExoPlayer for kinds 0 and 1 but a TorViewModel otherwise, hence the type Object.
     */
    public final Object player;

    public MediaPlayerAction(int kind, Object player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MediaViewerActions.createDisposeEffect((ExoPlayer) player, (androidx.compose.runtime.DisposableEffectScope) value);
            case 1:
                return MediaViewerActions.createPlayerView((ExoPlayer) player, (Context) value);
            default:
                boolean booleanValue = (Boolean) value;
                return TorSwitchCardActions.setTorEnabled((TorViewModel) player, booleanValue);
        }
    }
}
