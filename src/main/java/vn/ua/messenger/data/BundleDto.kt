/*
 * Maps a per-device key bundle whose fields travel under snake_case serial names.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleDto(
    @SerialName("device_id") val deviceId: String,
    @SerialName("registration_id") val registrationId: Int,
    @SerialName("identity_key") val identityKey: String,
    @SerialName("signed_prekey") val signedPrekey: SignedPreKeyDto,
    @SerialName("one_time_prekey") val oneTimePrekey: OneTimePreKeyDto? = null,
)
