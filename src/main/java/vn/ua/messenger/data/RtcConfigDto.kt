/*
 * Holds the call configuration decoded with kotlinx.serialization; every field has a default, so
 * any missing key still decodes.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class RtcConfigDto(
    val livekit: LivekitCfgDto? = null,
    val turn: TurnDto? = null,
    @SerialName("stun_urls")
    val stunUrls: List<String> = emptyList(),
) {
    companion object {
        /**
         * Returns the serializer for List<String>, the type of stunUrls.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<String>>()
    }
}
