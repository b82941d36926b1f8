/*
 * Holds the server's public settings decoded with kotlinx.serialization; snake_case JSON keys map
 * to properties through SerialName, and absent keys take their defaults.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent uploads and keys objects become UploadsCfg() and KeysCfg(); inactivityMonths alone is
 * nullable and stays null unless sent.
 */
@Serializable
data class PublicConfig(
    val name: String = "UA Messenger",
    @SerialName("registration_enabled") val registrationEnabled: Boolean = true,
    @SerialName("login_enabled") val loginEnabled: Boolean = true,
    @SerialName("invite_code_required") val inviteCodeRequired: Boolean = false,
    @SerialName("password_min_length") val passwordMinLength: Int = 10,
    @SerialName("username_pattern") val usernamePattern: String = "^[a-z0-9_]{3,32}$",
    @SerialName("max_devices_per_user") val maxDevices: Int = 5,
    val uploads: UploadsCfg = UploadsCfg(),
    val keys: KeysCfg = KeysCfg(),
    @SerialName("message_retention_days") val retentionDays: Int = 30,
    @SerialName("inactivity_months") val inactivityMonths: Int? = null,
    @SerialName("rtc_enabled") val rtcEnabled: Boolean = true,
)
