/*
 * Holds one device in a conversation from JSON; registration_id falls back to zero when the field
 * is absent.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConvDeviceDto(
    @SerialName("device_id") val deviceId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("registration_id") val registrationId: Int = 0
)
