/*
 * Decoded response holding a UserDto and its device_id; a missing discoverable field decodes as
 * true.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeResp(
    val user: UserDto,
    @SerialName("device_id") val deviceId: String,
    val discoverable: Boolean = true,
)
