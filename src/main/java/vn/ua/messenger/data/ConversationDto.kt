/*
 * Decodes a conversation from JSON, where id and type are required, and a missing title,
 * created_at or members becomes null, null or an empty list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

// ---- Conversation / membership ----

@Serializable
data class ConversationDto(
    val id: String,
    val type: String,
    val title: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val members: List<UserDto> = emptyList()
) {
    companion object {
        /**
         * Builds a serializer for List<UserDto>, the shape of members, rather than for
         * ConversationDto as a whole.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<UserDto>>()
    }
}
