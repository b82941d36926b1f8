/*
 * Serializable request body asking for a LiveKit token for one conversation, with publishing
 * allowed unless set false.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivekitTokenReq(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("can_publish") val canPublish: Boolean = true,
)
