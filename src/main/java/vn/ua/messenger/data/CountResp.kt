/*
 * Serializable response body carrying a single integer count field.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class CountResp(val count: Int)
