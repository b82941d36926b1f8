package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * Decoding fails when the attachments key is absent, since it has no default.
 */
@Serializable
data class AttachmentsResp(val attachments: List<AttachmentDto>)
