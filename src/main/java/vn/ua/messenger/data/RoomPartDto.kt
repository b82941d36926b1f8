/*
 * Serializable entry with only a name, which decodes to an empty string when the key is missing.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomPartDto(
    val name: String = "",
)
