/*
 * Deserializes a response body carrying one UserDto under the key user.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class BlockResp(val user: UserDto)
