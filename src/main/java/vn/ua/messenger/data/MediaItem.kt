package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * One media item carried inside a message payload, with its per-item key and IV.
 */
@Serializable
data class MediaItem(
    val id: String,
    val key: String,
    val iv: String,
    val mime: String,
    val name: String? = null,
    val size: Long = 0,
    val kind: String,
    val sha256: String? = null,
    val dur: Long = 0,
)
