package vn.ua.messenger.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Запись в истории звонков (чисто локально). */
@Entity(tableName = "calls")
data class CallEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val conversationId: String,
    val title: String,
    val outgoing: Boolean,
    val video: Boolean,
    val status: String,
    val startedAt: Long,
    val durationSec: Int,
)
