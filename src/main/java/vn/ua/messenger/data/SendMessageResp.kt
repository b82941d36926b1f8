/*
 * What UaApi.send returns: a single id string from the server.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class SendMessageResp(val id: String)
