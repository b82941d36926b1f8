/*
 * Holds a nested error's code and message, each defaulting to empty when absent.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorDetail(
    val code: String = "",
    val message: String = "",
)
