/*
 * Defines a Room row for conversations keyed by a string id, storing members as one JSON string;
 * flags default false, draft null.
 */
package vn.ua.messenger.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "conversations")
data class ConversationEntity(
    @PrimaryKey val id: String,
    val type: String,
    val title: String?,
    val membersJson: String,
    val updatedAt: Long,
    val lastText: String?,
    val unread: Int,
    val pinned: Boolean = false,
    val muted: Boolean = false,
    val archived: Boolean = false,
    val draft: String? = null
)
