package vn.ua.messenger.tor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.data.SecureStore

/**
 * Tor switched on from the settings runs Debian's tor: the status shows it bootstrapping on its SOCKS port,
 * without network it never gets ready, a tor that dies lands in ERROR, and switching off goes direct again.
 */
@RunWith(RobolectricTestRunner::class)
class TorManagerTest {
    @Test
    fun switchedOnBootstrapsNeverReadyDiesToErrorAndOffGoesDirect() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        val store = SecureStore(ctx)
        val tor = TorManager(ctx, store)
        assertEquals(listOf(Proxy.NO_PROXY), tor.selectProxies())

        tor.setEnabled(true)
        assertTrue(store.settings.value.useTor)
        val boot = withTimeout(30_000) { tor.status.first { it.phase == TorPhase.BOOTSTRAPPING && it.socksPort != null } }
        assertTrue(boot.percent in 0..99)
        assertFalse(tor.awaitReady(1_500))
        // Until tor is ready, requests go to a SOCKS port that refuses them.
        assertEquals(InetSocketAddress("127.0.0.1", 1), tor.selectProxies().single().address())

        // tor exits without being asked: ERROR, with its last warning or tor_died as the reason.
        ProcessHandle.current().children()
            .filter { it.info().command().orElse("").endsWith("/tor") }
            .forEach { it.destroyForcibly() }
        val err = withTimeout(10_000) { tor.status.first { it.phase == TorPhase.ERROR } }
        assertNotNull(err.error)

        tor.setEnabled(false)
        assertEquals(TorPhase.OFF, tor.status.value.phase)
        assertEquals(listOf(Proxy.NO_PROXY), tor.selectProxies())
        assertFalse(store.settings.value.useTor)
    }
}
