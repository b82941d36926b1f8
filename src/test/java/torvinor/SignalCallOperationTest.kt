/*
 * Drives libsignal objects through NativeOperationTask and SignalCallOperation, each built from a
 * receiver, its arguments and a trailing int, then run with run, runLong or runObject. The first
 * test sets up a sender-key group between alice and bob and sends one message. The second builds
 * alice's session from bob's prekey bundle and sends through SealedSessionCipher. Both end with
 * libsignal's ordinary decryption recovering the plaintext.
 */
package torvinor

import app.nativecall.NativeOperationTask
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.signal.libsignal.internal.NativeHandleGuard
import org.signal.libsignal.metadata.SealedSessionCipher
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.Curve
import org.signal.libsignal.protocol.groups.GroupCipher
import org.signal.libsignal.protocol.groups.GroupSessionBuilder
import org.signal.libsignal.protocol.groups.state.InMemorySenderKeyStore
import org.signal.libsignal.protocol.kem.KEMKeyPair
import org.signal.libsignal.protocol.kem.KEMKeyType
import org.signal.libsignal.protocol.message.CiphertextMessage
import org.signal.libsignal.protocol.message.PreKeySignalMessage
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.PreKeyBundle
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore

class SignalCallOperationTest {
    private val alice = SignalProtocolAddress("alice", 1)
    private val bob = SignalProtocolAddress("bob", 1)
    private val text = "hello".toByteArray()

    @Test
    fun groupMessageRoundTripsThroughTheOperations() {
        // Each side has its own sender-key store, so bob can decrypt only after the distribution
        // message is processed into his store on the next step.
        val aliceKeys = InMemorySenderKeyStore()
        val bobKeys = InMemorySenderKeyStore()
        val distribution = UUID.randomUUID()
        // runLong's result is used as the native handle of a SenderKeyDistributionMessage carrying
        // alice's sender key under this distribution id.
        val created = NativeOperationTask(NativeHandleGuard(alice), GroupSessionBuilder(aliceKeys), distribution, 2).runLong()
        NativeOperationTask(NativeHandleGuard(alice), GroupSessionBuilder(bobKeys), NativeHandleGuard(SenderKeyDistributionMessage(created)), 3).run()

        val sent = SignalCallOperation(GroupCipher(aliceKeys, alice), NativeHandleGuard(alice), distribution, text, 0).runObject() as CiphertextMessage
        // Bob's GroupCipher names alice as the sender and turns the serialized message back into
        // plaintext bytes.
        val read = NativeOperationTask(GroupCipher(bobKeys, alice), NativeHandleGuard(alice), sent.serialize()).runObject()
        assertArrayEquals(text, read as ByteArray)
    }

    @Test
    fun sessionFromABundleHandleCarriesTheSealedCiphersMessage() {
        val bobIdentity = IdentityKeyPair.generate()
        // Registration id 7 is the one the bundle below carries first.
        val bobStore = InMemorySignalProtocolStore(bobIdentity, 7)
        val preKey = Curve.generateKeyPair()
        val signedPreKey = Curve.generateKeyPair()
        val signedSignature = bobIdentity.privateKey.calculateSignature(signedPreKey.publicKey.serialize())
        val kyber = KEMKeyPair.generate(KEMKeyType.KYBER_1024)
        val kyberSignature = bobIdentity.privateKey.calculateSignature(kyber.publicKey.serialize())
        // The ids stored here (1, 2 and 3) match the bundle's prekey, signed prekey and Kyber
        // prekey ids, so bob's decrypt finds the private halves.
        bobStore.storePreKey(1, PreKeyRecord(1, preKey))
        bobStore.storeSignedPreKey(2, SignedPreKeyRecord(2, 0, signedPreKey, signedSignature))
        bobStore.storeKyberPreKey(3, KyberPreKeyRecord(3, 0, kyber, kyberSignature))
        val bundle = PreKeyBundle(7, 1, 1, preKey.publicKey, 2, signedPreKey.publicKey, signedSignature,
            bobIdentity.publicKey, 3, kyber.publicKey, kyberSignature)

        val aliceStore = InMemorySignalProtocolStore(IdentityKeyPair.generate(), 5)
        SignalCallOperation(SessionBuilder(aliceStore, bob), NativeHandleGuard(bundle), NativeHandleGuard(bob), Instant.now(), 8).run()
        val sealed = SealedSessionCipher(aliceStore, UUID.randomUUID(), "+100", 1)
        val sent = NativeOperationTask(sealed, text, NativeHandleGuard(bob)).runObject() as CiphertextMessage

        // With no reply from bob yet, alice's first message is a PreKeySignalMessage, so bob's
        // store builds the session from the stored prekeys as it decrypts.
        assertArrayEquals(text, SessionCipher(bobStore, alice).decrypt(PreKeySignalMessage(sent.serialize())))
    }
}
