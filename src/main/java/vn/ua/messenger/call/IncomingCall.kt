/*
 * Holds the details of a pending incoming call, including whether it offers video.
 */
package vn.ua.messenger.call

data class IncomingCall(
    val conversationId: String,
    val title: String,
    val caller: String,
    val video: Boolean,
    val at: Long,
)
