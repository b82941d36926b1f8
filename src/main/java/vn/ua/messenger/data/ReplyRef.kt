/*
 * Serializable record of three required strings (cid, name and text), none of which has a default.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class ReplyRef(
    val cid: String,
    val name: String,
    val text: String,
)
