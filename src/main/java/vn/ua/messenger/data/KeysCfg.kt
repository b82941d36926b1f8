/*
 * One-time prekey limits from JSON; absent fields default to a maximum of 200 and a minimum of 20.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeysCfg(
    @SerialName("max_one_time_prekeys") val maxOneTime: Int = 200,
    @SerialName("recommended_min_one_time_prekeys") val recommendedMin: Int = 20,
)
