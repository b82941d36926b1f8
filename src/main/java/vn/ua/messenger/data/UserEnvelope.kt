/*
 * Wraps one UserDto under a user key, as returned by updateMe.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class UserEnvelope(val user: UserDto)
