/*
 * Wraps the server's device list under a devices key; the companion returns the serializer for the
 * bare list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class DevicesResp(val devices: List<DeviceInfoDto>) {
    companion object {
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<DeviceInfoDto>>()
    }
}
