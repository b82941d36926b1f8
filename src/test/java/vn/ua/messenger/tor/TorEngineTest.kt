package vn.ua.messenger.tor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.Socket
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * TorEngine runs Debian's tor: started, it opens a SOCKS port on 127.0.0.1 and reports its bootstrap;
 * without network it never reaches 100 %, and a tor that dies unasked is reported off with no port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorEngineTest {
    private val states = Collections.synchronizedList(ArrayList<Triple<Boolean, Boolean, Int>>())
    @Volatile private var port: Int? = null

    private fun waitFor(ms: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond() && System.currentTimeMillis() < end) Thread.sleep(50)
        return cond()
    }

    @Test
    fun startsTorBootstrapsNeverReadyAndReportsItsDeath() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        val engine = TorEngine(ctx, object : TorEngine.Listener {
            override fun onState(starting: Boolean, on: Boolean, bootstrap: Int) {
                states.add(Triple(starting, on, bootstrap))
            }
            override fun onSocksPort(port: Int?) {
                this@TorEngineTest.port = port
            }
            override fun onLog(line: String) {}
            override fun onError(message: String) {}
        })

        engine.start()
        assertTrue(states.first().first)
        assertTrue(states.last().second)
        val socks = port
        assertNotNull(socks)
        Socket("127.0.0.1", socks!!).close()
        assertFalse(waitFor(1_500) { states.any { it.third >= 100 } })

        ProcessHandle.current().children()
            .filter { it.info().command().orElse("").endsWith("/tor") }
            .forEach { it.destroyForcibly() }
        assertTrue(waitFor(10_000) { port == null && states.last().let { !it.first && !it.second } })
        engine.stop()
    }
}
