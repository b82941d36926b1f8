package app.nativecall;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.metadata.protocol.UnidentifiedSenderMessageContent;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;
import org.signal.libsignal.protocol.state.SignalProtocolStore;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.metadata.SealedSessionCipher;
import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.groups.GroupCipher;
import org.signal.libsignal.protocol.groups.GroupSessionBuilder;
import org.signal.libsignal.svr2.PinHash;
import org.signal.libsignal.zkgroup.GenericServerPublicParams;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.NotarySignature;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredential;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredentialPresentation;
import org.signal.libsignal.zkgroup.groups.ClientZkGroupCipher;
import org.signal.libsignal.zkgroup.groups.ProfileKeyCiphertext;
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse;
import org.signal.libsignal.zkgroup.receipts.ClientZkReceiptOperations;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequestContext;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialResponse;

/**
 * Runs one of several melleria native calls through the {@link FilterExceptions} operation interfaces. The
 * <code>opcode</code> picks the call and decides how the three stored arguments are handed to it; unlisted opcodes
 * fall through to the default call of each run method.
 */
public final class NativeOperationTask implements NativeOperation {
    /**
     * opcode picks the call in each run method. run handles 3 and 5, runLong handles 2, and runObject
     * handles 0, 1, 6 and 8 to 13. Any other value goes to that method's default branch, so the
     * stored slots must fit the casts there.
     */
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Each argument is stored in the slot of the same name.
     */
    public NativeOperationTask(Object first, Object second, Object third, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The boolean only tells this overload apart from the first one and is not stored. The first
     * two arguments arrive in swapped order.
     */
    public NativeOperationTask(Object second, Object first, Object third, int opcode, boolean marker) {
        this.opcode = opcode;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Chosen by the byte[] type. The array is passed last but stored in the second slot.
     */
    public NativeOperationTask(Object first, Object third, byte[] second, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixed to opcode 13, which runObject reads back with these same three slots.
     */
    public NativeOperationTask(SealedSessionCipher third, byte[] second, NativeHandleGuard first) {
        this.opcode = 13;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixed to opcode 1, which runObject reads back with third as the GroupCipher.
     */
    public NativeOperationTask(GroupCipher third, NativeHandleGuard first, byte[] second) {
        this.opcode = 1;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() throws Exception {
        // Slots are cast by opcode. A task whose opcode does not match the types it was built with
        // fails with ClassCastException before any call is made.
        switch (this.opcode) {
            case 3:
                ((GroupSessionBuilder) this.second).process(address((NativeHandleGuard) this.first), new SenderKeyDistributionMessage(Native.SenderKeyDistributionMessage_GetSerialized(((NativeHandleGuard) this.third).nativeHandle())));
                return;
            case 5:
                ((ServerPublicParams) this.first).verifySignature((byte[]) this.second, (NotarySignature) this.third);
                return;
            default:
                ((BackupAuthCredentialPresentation) this.first).verify((Instant) this.second, (GenericServerSecretParams) this.third);
                return;
        }
    }

    @Override
    public long runLong() throws Exception {
        // Only opcode 2 is listed here. Every other opcode casts second and third to byte[] and
        // first to String.
        switch (this.opcode) {
            case 2:
                return Native.SenderKeyDistributionMessage_Deserialize(((GroupSessionBuilder) this.second).create(address((NativeHandleGuard) this.first), (UUID) this.third).serialize());
            default:
                return Native.PinHash_FromUsernameMrenclave((byte[]) this.second, (String) this.first, (byte[]) this.third);
        }
    }

    @Override
    public Object runObject() throws Exception {
        // Opcodes 2 to 5 and 7 are not listed here and fall into the default branch below.
        switch (this.opcode) {
            case 0:
                return Native.ECPublicKey_Verify(((NativeHandleGuard) this.first).nativeHandle(), (byte[]) this.second, (byte[]) this.third);
            case 1:
                return ((GroupCipher) this.third).decrypt((byte[]) this.second);
            case 6:
                return ((BackupAuthCredential) this.first).present((GenericServerPublicParams) this.third, given((byte[]) this.second));
            case 8:
                return ((ClientZkGroupCipher) this.first).decryptProfileKey((ProfileKeyCiphertext) this.second, (ServiceId.Aci) this.third);
            case 9:
                return GroupSendEndorsementsResponse.issue((List) this.first, (GroupSendDerivedKeyPair) this.third, given((byte[]) this.second));
            case 10:
                return ((ClientZkReceiptOperations) this.first).receiveReceiptCredential((ReceiptCredentialRequestContext) this.second, (ReceiptCredentialResponse) this.third);
            case 11:
                return Native.IdentityKey_VerifyAlternateIdentity(((NativeHandleGuard) this.first).nativeHandle(), ((NativeHandleGuard) this.third).nativeHandle(), (byte[]) this.second);
            case 12:
                return Native.IdentityKeyPair_SignAlternateIdentity(((NativeHandleGuard) this.first).nativeHandle(), ((NativeHandleGuard) this.second).nativeHandle(), ((NativeHandleGuard) this.third).nativeHandle());
            case 13:
                return new SessionCipher(store((SealedSessionCipher) this.third), address((NativeHandleGuard) this.first)).encrypt((byte[]) this.second);
            default:
                return ((SealedSessionCipher) this.second).encrypt(address((NativeHandleGuard) this.first), new UnidentifiedSenderMessageContent(Native.UnidentifiedSenderMessageContent_GetSerialized(((NativeHandleGuard) this.third).nativeHandle())));
        }
    }

    // The address handle is copied into a new object for the public calls.
    private static SignalProtocolAddress address(NativeHandleGuard guard) {
        return new SignalProtocolAddress(Native.ProtocolAddress_Name(guard.nativeHandle()), Native.ProtocolAddress_DeviceId(guard.nativeHandle()));
    }

    // SealedSessionCipher keeps its store private and no public method encrypts a plain session
    // message with it, so the store is read for a SessionCipher on the same address.
    private static SignalProtocolStore store(SealedSessionCipher cipher) throws ReflectiveOperationException {
        java.lang.reflect.Field field = SealedSessionCipher.class.getDeclaredField("signalProtocolStore");
        field.setAccessible(true);
        return (SignalProtocolStore) field.get(cipher);
    }

    /** Hands the stored randomness to a public call that draws its randomness from a SecureRandom. */
    private static java.security.SecureRandom given(final byte[] randomness) {
        return new java.security.SecureRandom() {
            @Override
            public void nextBytes(byte[] bytes) {
                System.arraycopy(randomness, 0, bytes, 0, bytes.length);
            }
        };
    }
}
