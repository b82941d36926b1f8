/*
 * Plays the default ringtone in a loop, with ringtone audio attributes, and vibrates in a
 * repeating pattern until stop() releases the player and cancels the vibration. start() and stop()
 * are synchronized on the instance, and while a player is held, start() does nothing, so repeated
 * calls don't stack players. Audio and vibration errors are each swallowed separately, so one can
 * still work when the other fails.
 */
package vn.ua.messenger.call

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/** Loops the default ringtone and vibrates until stopped. */
class RingtonePlayer(private val ctx: Context) {
    /**
     * Non-null only while audio is set up; null again after stop() or a failed setup.
     */
    private var player: MediaPlayer? = null

    @Synchronized fun start() {
        if (player != null) return
        // Audio failures are swallowed so vibration still starts; the half-made player is released
        // and player is null again, letting a later start() retry.
        runCatching {
            MediaPlayer().also { player = it }.apply {
                setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                setDataSource(ctx, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                isLooping = true; prepare(); start()
            }
        }.onFailure { runCatching { player?.release() }; player = null }
        runCatching {
            val vib = vibrator() ?: return@runCatching
            // The device waits 0 ms, vibrates 800 ms, then pauses 700 ms; repeat index 0 loops the
            // whole 1.5 s cycle until cancel().
            vib.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 800, 700), 0))
        }
    }

    /**
     * From API 31 the vibrator comes from VibratorManager; older devices use the deprecated
     * service lookup, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun vibrator(): Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            ctx.getSystemService(VibratorManager::class.java)?.defaultVibrator
        else ctx.getSystemService("vibrator") as? Vibrator

    @Synchronized fun stop() {
        runCatching { player?.stop(); player?.release() }; player = null
        // Vibration is cancelled in its own runCatching, so it stops even when there was no player
        // or releasing the player threw.
        runCatching { vibrator()?.cancel() }
    }
}
