package vn.ua.messenger.ui

/**
 * Defaults mean nothing loaded: null id, not playing, zero position and duration.
 */
data class PlayState(
    val id: String? = null,
    val playing: Boolean = false,
    val pos: Long = 0,
    val dur: Long = 0
)
