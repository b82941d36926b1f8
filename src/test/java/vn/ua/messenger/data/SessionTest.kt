/*
 * Exercises AuthRepository, SecureStore, apiCall and AppLock on one TestDevice against
 * UaStubServer, both set up fresh for each test. The session test reads state back through a
 * second SecureStore on the same context, showing the state is persisted. The logout tests start
 * listening on SessionEvents.forceLogout before triggering it, so the event cannot be missed.
 */
package vn.ua.messenger.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.stub.UaStubServer

/** Register, login and the session they leave in SecureStore, and its end, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val server = UaStubServer()
    private lateinit var dev: TestDevice

    @Before fun setUp() {
        // The URL must be set before TestDevice builds its API client.
        System.setProperty("ua.api.url", server.start())
        dev = TestDevice(ApplicationProvider.getApplicationContext())
    }

    @After fun tearDown() = server.stop()

    @Test fun registerThenLoginKeepsTheSessionAcrossStoreInstances() = runBlocking {
        dev.auth.register("alice", "Alice", "correct horse", null)
        val first = dev.store.deviceId
        assertTrue(dev.auth.isLoggedIn && dev.crypto.hasKeys())
        dev.auth.login("alice", "correct horse")
        // A login after registering gives a new device id instead of reusing the registered one.
        assertNotEquals(first, dev.store.deviceId)
        // A new SecureStore on the same context sees the same token and username, so both were
        // stored rather than only held in memory.
        val again = SecureStore(dev.ctx)
        assertEquals(dev.store.token, again.token)
        assertEquals("alice", again.username)
    }

    @Test fun unauthorizedCallWithATokenForcesLogout() = runBlocking {
        dev.store.token = "stale"
        // UNDISPATCHED starts collecting at once, before the failing call below can emit; the
        // 5-second timeout fails the test if no event arrives.
        val logout = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { dev.events.forceLogout.first() } }
        // With a token set, the server's rejection surfaces as an AppException, and the
        // forced-logout event is awaited next.
        val error = runCatching { apiCall { dev.api.me() } }.exceptionOrNull()
        logout.await()
        assertTrue(error is AppException)
    }

    @Test fun appLockWipesTheSessionAfterTheSetNumberOfFailures() = runBlocking {
        dev.auth.register("alice", "Alice", "correct horse", null)
        dev.store.updateSettings { it.copy(wipeAfterFailures = 2) }
        val lock = AppLock(dev.ctx, dev.store, dev.media, dev.auth, dev.events)
        val logout = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { dev.events.forceLogout.first() } }
        // With a limit of 2, the first failure is only counted and returns false; the second
        // reaches the limit, returns true and clears the token and keys.
        assertFalse(lock.onBiometricFailure())
        assertTrue(lock.onBiometricFailure())
        logout.await()
        assertNull(dev.store.token)
        assertFalse(dev.crypto.hasKeys())
    }
}
