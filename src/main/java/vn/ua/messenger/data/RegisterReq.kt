/*
 * Serializable registration request that nests a device record; the invite code defaults to null.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * display_name and invite_code are the JSON key names for displayName and inviteCode.
 */
@Serializable
data class RegisterReq(
    val username: String,
    @SerialName("display_name") val displayName: String,
    val password: String,
    @SerialName("invite_code") val inviteCode: String? = null,
    val device: DeviceRegDto,
)
