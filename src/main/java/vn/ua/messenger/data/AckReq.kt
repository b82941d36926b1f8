package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class AckReq(
    @SerialName("envelope_ids") val envelopeIds: List<Long>,
)
