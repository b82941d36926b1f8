package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class DeleteMeReq(val password: String)
