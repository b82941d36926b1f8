/*
 * Serializable response pairing a user with their device key bundles.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable data class KeysResp(val user: UserDto, val devices: List<BundleDto>) {
    companion object {
        /**
         * Returns a serializer for a bare list of bundles, not for the enclosing response type.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<BundleDto>>()
    }
}
