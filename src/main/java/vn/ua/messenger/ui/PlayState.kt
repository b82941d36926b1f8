package vn.ua.messenger.ui

/**
 * Defaults mean nothing loaded: null id, not playing, zero position and duration.
 */
data class PlayState(
    val id: String? = null,
    val playing: Boolean = false,
    val pos: Long = 0,
    val dur: Long = 0
) {
    /** The form VoicePlayer builds a freshly started track in. */
    constructor(id: String?, isPlaying: Boolean, duration: Long) : this(id, isPlaying, 0, duration)

    /** The form VoicePlayer updates the play flag and position in. */
    fun copy(isPlaying: Boolean = playing, position: Long = pos): PlayState = copy(id = id, playing = isPlaying, pos = position, dur = dur)
}
