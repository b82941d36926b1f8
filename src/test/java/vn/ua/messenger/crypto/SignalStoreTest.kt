/*
 * Builds a SignalStore over the app database's key-value store, with a fresh identity and id 1,
 * and checks how it keeps identities and sessions. Each store() call opens the database again, so
 * a second call acts as the app after a restart and reads what the first call wrote. The identity
 * test pins the first key saved for an address. The session test builds one session for each of
 * two device ids of one user and expects each to load back unchanged.
 */
package vn.ua.messenger.crypto

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.Curve
import org.signal.libsignal.protocol.state.IdentityKeyStore.Direction
import org.signal.libsignal.protocol.state.PreKeyBundle
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.di.AppModule

/** The key store in the app's own database: a device's key is pinned, and each device keeps its own session. */
@RunWith(RobolectricTestRunner::class)
class SignalStoreTest {
    /**
     * Every call generates a new local identity pair, so only what the database holds is shared
     * between two stores.
     */
    private fun store() = AppModule.db(ApplicationProvider.getApplicationContext(), SecureStore(ApplicationProvider.getApplicationContext())).kv()
        .let { SignalStore(it, IdentityKeyPair.generate(), 1) }

    @Test fun aDeviceKeyOtherThanTheStoredOneIsNotTrusted() = runBlocking(Dispatchers.IO) {
        val s = store()
        val address = SignalProtocolAddress("device-1", 1)
        val first = IdentityKeyPair.generate().publicKey
        // With nothing saved for the address yet, a key is trusted on first use.
        assertTrue(s.isTrustedIdentity(address, first, Direction.RECEIVING))
        s.saveIdentity(address, first)
        assertTrue(s.isTrustedIdentity(address, first, Direction.SENDING))
        // After a key is saved, a different key for the same address fails the trust check.
        assertFalse(s.isTrustedIdentity(address, IdentityKeyPair.generate().publicKey, Direction.SENDING))
    }

    @Test fun sessionsOfTwoDevicesSurviveARestartApart() = runBlocking(Dispatchers.IO) {
        val s = store()
        val devices = listOf(SignalProtocolAddress("user", 1), SignalProtocolAddress("user", 2))
        val peer = IdentityKeyPair.generate()
        for (address in devices) {
            val signed = Curve.generateKeyPair()
            // The bundle has registration id 2, no one-time prekey (-1, null) and signed prekey id
            // 1, signed with the peer's identity key. Processing it stores a session for this
            // address.
            SessionBuilder(s, address).process(PreKeyBundle(2, address.deviceId, -1, null, 1, signed.publicKey,
                Curve.calculateSignature(peer.privateKey, signed.publicKey.serialize()), peer.publicKey))
        }
        val restarted = store()
        // Each address's session, loaded from the second store, must serialize to the same bytes
        // as in the first.
        for (address in devices) assertArrayEquals(s.loadSession(address)!!.serialize(), restarted.loadSession(address)!!.serialize())
    }
}
