package vn.ua.messenger.data

/**
 * A single stored message, with the reply quote flattened into the scalar
 * `reply*` fields.
 */
data class MessageEntity(
    val localId: Long = 0L,
    val serverId: String?,
    val conversationId: String,
    val senderId: String,
    val senderName: String,
    val outgoing: Boolean,
    val kind: String,
    val text: String?,
    val mediaJson: String?,
    val payloadJson: String,
    val status: String,
    val createdAt: Long,
    val cid: String? = null,
    val replyCid: String? = null,
    val replyName: String? = null,
    val replyText: String? = null,
    val deleted: Boolean = false,
    val receipt: Int = 0,
)
