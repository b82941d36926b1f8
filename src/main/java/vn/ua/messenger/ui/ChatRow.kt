package vn.ua.messenger.ui

/** One row on the chat list. */
data class ChatRow(
    val id: String,
    val title: String,
    val subtitle: String,
    val time: Long,
    val unread: Int,
    val group: Boolean,
    val pinned: Boolean,
    val muted: Boolean,
    val archived: Boolean,
    val draft: String?,
)
