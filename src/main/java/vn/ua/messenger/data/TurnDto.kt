/*
 * Server entries with a URL list and optional credentials; omitted fields take these defaults.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable

@Serializable
data class TurnDto(
    val urls: List<String> = emptyList(),
    val username: String? = null,
    val credential: String? = null,
)
