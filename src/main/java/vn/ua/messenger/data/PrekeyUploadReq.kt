/*
 * Serializable prekey upload body: signed_prekey may be left out as null, but one_time_prekeys has
 * no default and must be present when decoding.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class PrekeyUploadReq(
    @SerialName("signed_prekey") val signedPrekey: SignedPreKeyDto? = null,
    @SerialName("one_time_prekeys") val oneTimePrekeys: List<OneTimePreKeyDto>
) {
    companion object {
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<OneTimePreKeyDto>>()
    }
}
