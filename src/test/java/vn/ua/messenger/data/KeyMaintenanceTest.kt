/*
 * Registers a device, uses up its one-time prekeys by fetching its keys, and runs KeyMaintenance
 * to see when it uploads more. The assertions trace a start of 100 prekeys, each keys() fetch
 * taking one.
 */
package vn.ua.messenger.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.stub.UaStubServer

@RunWith(RobolectricTestRunner::class)
class KeyMaintenanceTest {
    /** One-time prekeys are topped up to 100 only once fewer than the server's minimum (20) are left. */
    @Test fun topsUpBelowTheMinimumOnly() = runBlocking {
        val server = UaStubServer()
        System.setProperty("ua.api.url", server.start())
        try {
            val dev = TestDevice(ApplicationProvider.getApplicationContext())
            dev.auth.register("alice", "Alice", "correct horse", null)
            val keys = KeyMaintenance(dev.api, dev.crypto)
            // 80 fetches leave 20, which is not fewer than the minimum, so run() uploads nothing
            // and the count stays 20.
            repeat(80) { dev.api.keys("alice") }
            keys.run()
            assertEquals(20, dev.api.prekeyCount().count)
            // 5 more fetches leave 15, below 20, so run() tops the count back up to 100.
            repeat(5) { dev.api.keys("alice") }
            keys.run()
            assertEquals(100, dev.api.prekeyCount().count)
        } finally {
            server.stop()
        }
    }
}
