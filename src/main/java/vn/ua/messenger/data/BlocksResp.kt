/*
 * Holds the blocked users, read as a list of UserDto from the key blocked.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * A body without blocked decodes to an empty list instead of failing.
 */
@Serializable data class BlocksResp(val blocked: List<UserDto> = emptyList()) {
    companion object {
        /**
         * Returns a serializer for a bare List<UserDto>, not for BlocksResp, so it reads a
         * top-level list with no wrapping object.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<UserDto>>()
    }
}
