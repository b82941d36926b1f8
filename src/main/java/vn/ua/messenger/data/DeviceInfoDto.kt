package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfoDto(
    val id: String,
    val name: String,
    val platform: String = "",
    val current: Boolean = false,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
)
