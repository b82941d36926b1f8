/*
 * Serializable room status in which every field has a default, so missing keys decode as false,
 * zero and an empty list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class RoomStatusDto(
    val active: Boolean = false,
    val count: Int = 0,
    val participants: List<RoomPartDto> = emptyList(),
) {
    companion object {
        /**
         * Returns the serializer for List<RoomPartDto>, not for RoomStatusDto itself.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<RoomPartDto>>()
    }
}
