package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes; count is not tied to participants.size.
 */
@Serializable
data class RoomStatusDto(
    val active: Boolean = false,
    val count: Int = 0,
    val participants: List<RoomPartDto> = emptyList(),
)
