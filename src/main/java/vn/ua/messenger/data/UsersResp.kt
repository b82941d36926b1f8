/*
 * User list from searchUsers; empty when the users field is missing.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class UsersResp(val users: List<UserDto> = emptyList())
