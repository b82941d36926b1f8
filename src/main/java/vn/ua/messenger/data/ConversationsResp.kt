/*
 * Serializable wrapper for a conversations list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class ConversationsResp(val conversations: List<ConversationDto>) {
    companion object {
        /**
         * Builds a serializer for a bare list of conversations, not for this wrapper object.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<ConversationDto>>()
    }
}
