/*
 * Holds one device's registration payload: its name, registration id, identity key, signed prekey
 * and one-time prekeys, sent under snake_case JSON names.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class DeviceRegDto(
    val id: String? = null,
    val name: String,
    @SerialName("registration_id") val registrationId: Int,
    @SerialName("identity_key") val identityKey: String,
    @SerialName("signed_prekey") val signedPrekey: SignedPreKeyDto,
    @SerialName("one_time_prekeys") val prekeys: List<OneTimePreKeyDto>,
) {
    companion object {
        /**
         * Returns the serializer for the one-time prekey list type, not for DeviceRegDto itself.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<OneTimePreKeyDto>>()
    }
}
