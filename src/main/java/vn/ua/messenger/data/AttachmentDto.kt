/*
 * Holds one attachment's data for kotlinx.serialization; only id and kind are required, and other
 * fields take their defaults when absent.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val id: String,
    val kind: String,
    val mime: String = "",
    val size: Long = 0,
    val sha256: String = "",
    @SerialName("encrypted_meta") val encryptedMeta: String? = null,
    val position: Int = 0,
)
