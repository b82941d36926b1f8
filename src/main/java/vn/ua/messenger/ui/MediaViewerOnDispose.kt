package vn.ua.messenger.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

// Releases the media viewer's player when it leaves composition.
class MediaViewerOnDispose(
  val player: ExoPlayer
  ) : DisposableEffectResult {
  override fun dispose() {
    // After release the player must not be used again.
    player.release()
  }
}
