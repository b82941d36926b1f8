/*
 * Plays voice messages one at a time through a single MediaPlayer and publishes its PlayState as a
 * StateFlow. toggle pauses or resumes when the id matches the current track; otherwise it releases
 * that track and starts the new file. A coroutine polls the position while playing, and release
 * resets everything.
 */
package vn.ua.messenger.ui

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

/** Единый плеер голосовых (один активный трек за раз). */
class VoicePlayer {
    private var mp: MediaPlayer? = null
    private var job: Job? = null
    val state = MutableStateFlow(PlayState())

    fun toggle(id: String, file: File, scope: CoroutineScope) {
        val cur = mp
        if (cur != null && state.value.id == id) {
            if (cur.isPlaying) { cur.pause(); state.value = state.value.copy(playing = false) }
            else { cur.start(); state.value = state.value.copy(playing = true); poll(scope) }
            return
        }
        release()
        // If loading or preparing fails, everything is released and the state is left empty. The
        // player is kept before loading, so release() frees it then too.
        try {
            val p = MediaPlayer().also { mp = it }.apply {
                setDataSource(file.path)
                // Finishing playback releases the player, so the state goes back to empty rather
                // than staying paused at the end.
                setOnCompletionListener { release() }
                prepare()
                start()
            }
            mp = p
            state.value = PlayState(id = id, playing = true, dur = p.duration.toLong())
            poll(scope)
        } catch (e: Exception) { release() }
    }

    private fun poll(scope: CoroutineScope) {
        // Cancelling first keeps a single polling loop after repeated resumes.
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                val p = mp ?: break
                // Pausing ends the loop, and resuming calls poll again to restart it.
                if (!p.isPlaying) break
                state.value = state.value.copy(pos = p.currentPosition.toLong())
                delay(150)
            }
        }
    }

    fun release() {
        job?.cancel(); job = null
        // Release errors are swallowed, so the fields and the state are still reset.
        runCatching { mp?.release() }
        mp = null
        state.value = PlayState()
    }
}
