/*
 * Request body for creating a conversation. The optional fields default to null, so callers set
 * only those that their conversation type uses.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/** "direct" takes username; "group" takes title and usernames. */
@Serializable
data class CreateConvReq(
    val type: String,
    val username: String? = null,
    val title: String? = null,
    val usernames: List<String>? = null,
) {
    companion object {
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<String>>()
    }
}
