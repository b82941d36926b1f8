package vn.ua.messenger.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * Repository over [PublicConfig], exposed through [config]
 * (copy cached in SecureStore).
 */
class ConfigRepository(
    private val api: UaApi,
    private val store: SecureStore,
    private val json: Json
) {
    /**
     * A cached copy that fails to decode starts the flow at null, so construction never throws on
     * a bad cache.
     */
    private val _config = MutableStateFlow<PublicConfig?>(
        store.configJson?.let { runCatching { json.decodeFromString(PublicConfig.serializer(), it) }.getOrNull() }
    )
    val config: StateFlow<PublicConfig?> = _config.asStateFlow()

    /** Current config; defaults if not yet fetched from the server. */
    val current: PublicConfig get() = _config.value ?: PublicConfig()

    /** Fetches the config, caches it in SecureStore and emits it to the flow. Errors keep the old one. */
    suspend fun refresh(): PublicConfig? = try {
        val cfg = apiCall { api.config() }
        // Cached before emitting, so any value collectors see is also what the next start
        // restores.
        store.configJson = json.encodeToString(PublicConfig.serializer(), cfg)
        _config.value = cfg
        cfg
    } catch (_: AppException) {
        // Keep the previous config.
        _config.value
    }
}
