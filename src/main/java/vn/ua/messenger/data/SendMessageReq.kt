/*
 * Describes a message send request: a kind string, a list of envelopes and optional attachment ids
 * sent as attachment_ids.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/** Запрос отправки сообщения. */
@Serializable
data class SendMessageReq(
    val kind: String,
    val envelopes: List<EnvelopeReq>,
    @SerialName("attachment_ids") val attachmentIds: List<String>? = null,
) {
    companion object {
        /**
         * Serializer for the envelopes list type.
         */
        @JvmStatic fun createEnvelopesSerializer(): KSerializer<*> = serializer<List<EnvelopeReq>>()
        /**
         * Serializer for List<String>, the attachment id list type.
         */
        @JvmStatic fun createChildSerializers(): KSerializer<*> = serializer<List<String>>()
    }
}
