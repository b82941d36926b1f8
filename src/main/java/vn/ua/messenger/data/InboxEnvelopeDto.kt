/*
 * Holds one decoded inbox envelope; no field has a default, so every JSON key must be present.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InboxEnvelopeDto(
    @SerialName("envelope_id") val envelopeId: Long,
    val type: String,
    val ciphertext: String,
    val message: InboxMessageDto,
)
