/*
 * Wraps a conversation's devices under the JSON key devices, and its companion also exposes a
 * serializer for a bare device list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class ConvDevicesResp(val devices: List<ConvDeviceDto>) {
    companion object {
        /**
         * Builds the serializer for a plain List<ConvDeviceDto>, not for ConvDevicesResp itself.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<ConvDeviceDto>>()
    }
}
