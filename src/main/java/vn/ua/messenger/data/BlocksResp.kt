package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * A response without the blocked key decodes as an empty list.
 */
@Serializable data class BlocksResp(val blocked: List<UserDto> = emptyList())
