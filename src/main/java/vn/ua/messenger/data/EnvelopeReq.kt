/*
 * One encrypted message for a single recipient device, with its ciphertext and type.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnvelopeReq(
    @SerialName("recipient_device_id") val recipientDeviceId: String,
    val ciphertext: String,
    val type: String,
)
