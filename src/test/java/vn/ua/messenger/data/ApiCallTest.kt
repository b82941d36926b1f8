/*
 * Feeds apiCall blocks that throw different failures and checks the AppException each becomes. The
 * cases are a JSON error object's code, message and status; a validation body's field message; a
 * non-JSON 503; Tor not being ready; and an IOException.
 */
package vn.ua.messenger.data

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import vn.ua.messenger.tor.TorNotReadyException

class ApiCallTest {
    /**
     * Returns the AppException that apiCall throws. If the call returns normally, an
     * AssertionError fails the test, and the catch does not swallow it.
     */
    private fun fail(t: Throwable): AppException = try {
        runBlocking { apiCall<Unit> { throw t } }
        throw AssertionError("no exception")
    } catch (e: AppException) { e }

    private fun http(code: Int, body: String) = HttpException(Response.error<Unit>(code, body.toResponseBody()))

    @Test
    fun failuresMapToAppException() {
        val e = fail(http(409, """{"error":{"code":"username_taken","message":"Ім'я зайняте"}}"""))
        assertEquals(listOf("username_taken", "Ім'я зайняте", 409), listOf(e.code, e.message, e.http))
        // With no error object, the message comes from the first entry of the field's errors list.
        assertEquals("Пароль закороткий", fail(http(422, """{"errors":{"password":["Пароль закороткий"]}}""")).message)
        val plain = fail(http(503, "<html>"))
        assertEquals(503, plain.http)
        // A 503 whose body cannot be parsed keeps its status and is not marked permanent.
        assertEquals(false, plain.isPermanent)
        assertEquals("tor_not_ready", fail(TorNotReadyException()).code)
        assertEquals(true, fail(IOException("reset")).isNetwork)
    }
}
