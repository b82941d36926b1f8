package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * Wraps the device list under a "devices" JSON key.
 */
@Serializable
data class DevicesResp(val devices: List<DeviceInfoDto>)
