package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * "conversations" is required, having no default; an empty JSON array decodes to an empty list.
 */
@Serializable
data class ConversationsResp(val conversations: List<ConversationDto>)
