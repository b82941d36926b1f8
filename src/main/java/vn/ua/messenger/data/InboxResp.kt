package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * The envelopes key must be present; an empty array is accepted.
 */
@Serializable
data class InboxResp(
    val envelopes: List<InboxEnvelopeDto>,
)
