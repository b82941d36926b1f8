/*
 * Serializable payload where only t is required; other fields default to null, so objects omitting
 * them still decode.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class Payload(
    val t: String,
    val cid: String? = null,
    val text: String? = null,
    val media: List<MediaItem>? = null,
    val action: String? = null,
    val video: Boolean? = null,
    val reply: ReplyRef? = null,
    val ids: List<String>? = null
) {
    companion object {
        /**
         * Returns list serializers as KSerializer<*>, so callers must cast them before typed use.
         */
        @JvmStatic fun createMediaSerializers(): KSerializer<*> = serializer<List<MediaItem>>()
        @JvmStatic fun createStringSerializers(): KSerializer<*> = serializer<List<String>>()
    }
}
