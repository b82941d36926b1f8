/*
 * Serializable wrapper that decodes one conversation under the key conversation.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class ConversationResp(val conversation: ConversationDto)
