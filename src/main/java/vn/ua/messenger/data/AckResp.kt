/*
 * Response that carries a deleted count, which defaults to 0 when absent.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable data class AckResp(val deleted: Int = 0)
