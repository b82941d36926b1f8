package vn.ua.messenger.crypto

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/** Exported account: the user's identity fields plus its key-value entries. */
@Serializable
data class KeyExport(
    val v: Int = 1,
    val userId: String,
    val username: String,
    val displayName: String,
    val createdAt: Long,
    /** Exported key-value entries. */
    val kv: Map<String, String>,
) {
    companion object {
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<Map<String, String>>()
    }
}
