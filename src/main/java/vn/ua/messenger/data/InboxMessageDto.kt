/*
 * Decodes one inbox message from snake_case JSON keys; sender device, creation time and
 * attachments may be absent and then become null or an empty list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class InboxMessageDto(
    val id: String,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("sender_id") val senderId: String,
    @SerialName("sender_device_id") val senderDeviceId: String? = null,
    val kind: String,
    @SerialName("created_at") val createdAt: String? = null,
    val attachments: List<AttachmentDto> = emptyList(),
) {
    companion object {
        /**
         * Builds a serializer for a bare attachment list, not for this class.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<AttachmentDto>>()
    }
}
