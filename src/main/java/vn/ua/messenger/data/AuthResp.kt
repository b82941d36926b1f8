/*
 * Serializable auth reply carrying the user, its device id and token.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResp(
    val user: UserDto,
    @SerialName("device_id") val deviceId: String,
    val token: String,
)
