/*
 * Serializable config with an optional URL and a token lifetime defaulting to 3600 seconds.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivekitCfgDto(val url: String? = null, @SerialName("token_ttl_seconds") val ttl: Int = 3600)
