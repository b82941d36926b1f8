/*
 * Wraps a response's list of attachments for kotlinx.serialization.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class AttachmentsResp(val attachments: List<AttachmentDto>) {
    companion object {
        /**
         * Returns the serializer for the bare list rather than this wrapper, so it reads a
         * top-level JSON array.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<AttachmentDto>>()
    }
}
