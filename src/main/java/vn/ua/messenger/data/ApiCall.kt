package vn.ua.messenger.data

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import vn.ua.messenger.tor.TorNotReadyException

private val errJson = Json { ignoreUnknownKeys = true }

/**
 * Runs one server call and turns its failures into [AppException]: HTTP errors carry the server's
 * code and message and the status, Tor not yet ready is "tor_not_ready", other I/O is "network".
 */
suspend fun <T> apiCall(block: suspend () -> T): T = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: AppException) {
    throw e
} catch (e: TorNotReadyException) {
    throw AppException("tor_not_ready", "Tor ще не підключився.")
} catch (e: HttpException) {
    val raw = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
    val body = raw?.let { runCatching { errJson.decodeFromString(ApiErrorBody.serializer(), it) }.getOrNull() }
    val code = body?.error?.code?.ifBlank { null } ?: "http_${e.code()}"
    val msg = body?.error?.message?.ifBlank { null } ?: body?.message
        ?: body?.errors?.values?.flatten()?.firstOrNull() ?: "Помилка сервера (${e.code()})."
    throw AppException(code, msg, e.code())
} catch (e: IOException) {
    throw AppException("network", "Немає з'єднання з сервером.")
}
