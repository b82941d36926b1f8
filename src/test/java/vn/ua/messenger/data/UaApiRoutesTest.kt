/*
 * Starts a JDK HttpServer on a loopback port and points a Retrofit client, built with a
 * kotlinx-serialization converter, at it through UaApi. It then checks two things: what the client
 * decodes from /config, and what the server saw. The handler records each request as method, path
 * and body. It answers /config with a JSON object and every other path with an empty object.
 */
package vn.ua.messenger.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** UaApi's routes, declared with Retrofit's annotations, reach a local server as Retrofit requests. */
class UaApiRoutesTest {
    @Test
    fun configDecodesAndDeleteMeSendsItsBody() {
        val seen = mutableListOf<String>()
        // Port 0 lets the OS pick a free port, which the Retrofit base URL reads back from
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestMethod + " " + ex.requestURI.path + " " + ex.requestBody.readBytes().decodeToString()
            val body = if (ex.requestURI.path == "/config") """{"name":"Test","password_min_length":12,"extra":1}""" else "{}"
            // body.length serves as the byte count only because both response bodies are plain
            // ASCII.
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            val api = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(UaApi::class.java)
            val config = runBlocking { api.config() }
            assertEquals("Test", config.name)
            assertEquals(12, config.passwordMinLength)
            runBlocking { api.deleteMe(DeleteMeReq("pw")) }
            // The list order is the call order: config first, then deleteMe with DeleteMeReq
            // serialized under the key password.
            assertEquals(listOf("GET /config ", """DELETE /me {"password":"pw"}"""), seen)
        } finally {
            server.stop(0)
        }
    }
}
