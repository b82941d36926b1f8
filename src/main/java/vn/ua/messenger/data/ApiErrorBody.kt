package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so bodies carrying any subset decode.
 */
@Serializable
data class ApiErrorBody(
    val error: ApiErrorDetail? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
)
