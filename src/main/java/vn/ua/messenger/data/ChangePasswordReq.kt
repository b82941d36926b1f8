/*
 * Request body pairing the current password, sent as current_password, with the new password.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordReq(
    @SerialName("current_password") val currentPassword: String,
    val password: String,
)
