package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Prekey count reply: {count, recommended_min}. */
@Serializable
data class PrekeyCountResp(
    val count: Int,
    @SerialName("recommended_min") val recommendedMin: Int = 20
)
