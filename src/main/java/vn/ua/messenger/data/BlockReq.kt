/*
 * Serializable body with the username passed to the block call.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class BlockReq(
    val username: String,
)
