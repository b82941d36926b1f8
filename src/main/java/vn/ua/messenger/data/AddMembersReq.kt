/*
 * Request body that lists the usernames to add.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable data class AddMembersReq(val usernames: List<String>) {
    companion object {
        /**
         * Returns the List<String> serializer rather than the class's own.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<String>>()
    }
}
