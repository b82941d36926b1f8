package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class AddMembersReq(val usernames: List<String>)
