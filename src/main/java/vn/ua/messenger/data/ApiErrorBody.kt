/*
 * Models an API error body whose fields all default to null, so payloads carrying only some of
 * them still decode.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class ApiErrorBody(
    val error: ApiErrorDetail? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
) {
    companion object {
        /**
         * Returns a serializer for the field-to-messages map type only, not for ApiErrorBody
         * itself.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<Map<String, List<String>>>()
    }
}
