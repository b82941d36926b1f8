package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/** "direct" takes username; "group" takes title and usernames. */
@Serializable
data class CreateConvReq(
    val type: String,
    val username: String? = null,
    val title: String? = null,
    val usernames: List<String>? = null,
)
