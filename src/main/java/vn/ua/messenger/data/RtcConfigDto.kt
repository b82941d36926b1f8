package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable
data class RtcConfigDto(
    val livekit: LivekitCfgDto? = null,
    val turn: TurnDto? = null,
    @SerialName("stun_urls")
    val stunUrls: List<String> = emptyList(),
)
