package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * devices has no default, so a response lacking it fails decoding.
 */
@Serializable
data class ConvDevicesResp(val devices: List<ConvDeviceDto>)
