package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Запрос отправки сообщения. */
@Serializable
data class SendMessageReq(
    val kind: String,
    val envelopes: List<EnvelopeReq>,
    @SerialName("attachment_ids") val attachmentIds: List<String>? = null,
)
