/*
 * Request body that lists envelope ids, serialized under the JSON name envelope_ids.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable data class AckReq(
    @SerialName("envelope_ids") val envelopeIds: List<Long>,
) {
    companion object {
        /**
         * Returns the List<Long> serializer, not the AckReq one.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<Long>>()
    }
}
