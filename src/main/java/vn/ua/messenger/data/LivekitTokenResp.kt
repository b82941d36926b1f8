/*
 * Decoded LiveKit token response with server URL, room and token; a missing expires_at decodes as
 * 0.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivekitTokenResp(
    val url: String,
    val room: String,
    val token: String,
    @SerialName("expires_at") val expiresAt: Long = 0,
)
