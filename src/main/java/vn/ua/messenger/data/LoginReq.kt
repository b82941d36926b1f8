/*
 * Serializable login request body sending username and password together with a DeviceRegDto.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginReq(
    val username: String,
    val password: String,
    val device: DeviceRegDto,
)
