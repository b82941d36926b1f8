/*
 * Drives libsignal key handling through the app's native operation wrappers: deserializing a
 * private and a public key, serializing a key back, key agreement and signing. Each result is
 * checked against libsignal's own Curve and key methods, so the wrappers must reproduce those
 * results byte for byte.
 */
package app.nativecall

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.signal.libsignal.internal.FilterExceptions
import org.signal.libsignal.internal.NativeHandleGuard
import org.signal.libsignal.protocol.ecc.Curve
import org.signal.libsignal.protocol.ecc.ECPrivateKey
import org.signal.libsignal.protocol.ecc.ECPublicKey

class NativeOperationsTest {
    @Test
    fun keysDeserializeSignAndAgreeThroughTheOperations() {
        val ours = Curve.generateKeyPair()
        val theirs = Curve.generateKeyPair()
        val private = ECPrivateKey(ByteArrayNativeOperation(ours.privateKey.serialize(), 0).runLong())
        val public = ECPublicKey(FilterExceptions.filterExceptions(OffsetNativeOperation(theirs.publicKey.serialize(), 0, 0)))
        assertArrayEquals(theirs.publicKey.serialize(), public.serialize())
        // Serializing through the handle must return the same bytes that built the key.
        assertArrayEquals(ours.privateKey.serialize(), NativeHandleOperation(NativeHandleGuard(private), 0).runObject() as ByteArray)

        val agreed = FilterExceptions.filterExceptions(DualGuardOperation(0, NativeHandleGuard(private), NativeHandleGuard(public)))
        // The agreement from the dual-guard operation must equal Curve.calculateAgreement for the
        // same key pair.
        assertArrayEquals(Curve.calculateAgreement(public, ours.privateKey), agreed as ByteArray)

        val message = "hello".toByteArray()
        val signature = GuardedNativeTask(NativeHandleGuard(private), message, 0).runObject() as ByteArray
        // The signature is checked with our public key, so it must have been made with the
        // matching private key.
        assertTrue(ours.publicKey.verifySignature(message, signature))
    }
}
