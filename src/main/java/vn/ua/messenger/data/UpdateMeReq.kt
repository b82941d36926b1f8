package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Only the fields that are set are sent (the encoder omits nulls). */
@Serializable
data class UpdateMeReq(
    @SerialName("display_name") val displayName: String? = null,
    val discoverable: Boolean? = null,
)
