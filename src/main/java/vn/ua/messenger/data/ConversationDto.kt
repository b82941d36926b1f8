package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ---- Conversation / membership ----

@Serializable
data class ConversationDto(
    val id: String,
    val type: String,
    val title: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val members: List<UserDto> = emptyList()
)
