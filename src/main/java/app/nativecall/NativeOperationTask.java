package app.nativecall;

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
public final class NativeOperationTask implements FilterExceptions.ThrowingNativeOperation,
        FilterExceptions.ThrowingNativeLongOperation, FilterExceptions.ThrowingNativeVoidOperation {
    /**
     * opcode picks the call in each run method. run handles 3 and 5, run_4 handles 2, and run_2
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
     * Fixed to opcode 13, which run_2 reads back with these same three slots.
     */
    public NativeOperationTask(SealedSessionCipher third, byte[] second, NativeHandleGuard first) {
        this.opcode = 13;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixed to opcode 1, which run_2 reads back with third as the GroupCipher.
     */
    public NativeOperationTask(GroupCipher third, NativeHandleGuard first, byte[] second) {
        this.opcode = 1;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Slots are cast by opcode. A task whose opcode does not match the types it was built with
        // fails with ClassCastException before any call is made.
        switch (this.opcode) {
            case 3:
                GroupSessionBuilder.b((GroupSessionBuilder) this.second, (NativeHandleGuard) this.first, (NativeHandleGuard) this.third);
                return;
            case 5:
                ServerPublicParams.a((ServerPublicParams) this.first, (byte[]) this.second, (NotarySignature) this.third);
                return;
            default:
                BackupAuthCredentialPresentation.a((BackupAuthCredentialPresentation) this.first, (Instant) this.second, (GenericServerSecretParams) this.third);
                return;
        }
    }

    @Override
    public long run_4() {
        // Only opcode 2 is listed here. Every other opcode casts second and third to byte[] and
        // first to String.
        switch (this.opcode) {
            case 2:
                return GroupSessionBuilder.a((GroupSessionBuilder) this.second, (NativeHandleGuard) this.first, (UUID) this.third);
            default:
                return PinHash.a((byte[]) this.second, (String) this.first, (byte[]) this.third);
        }
    }

    @Override
    public Object run_2() {
        // Opcodes 2 to 5 and 7 are not listed here and fall into the default branch below.
        switch (this.opcode) {
            case 0:
                return ECPublicKey.e((NativeHandleGuard) this.first, (byte[]) this.second, (byte[]) this.third);
            case 1:
                return GroupCipher.a((GroupCipher) this.third, (NativeHandleGuard) this.first, (byte[]) this.second);
            case 6:
                return BackupAuthCredential.b((BackupAuthCredential) this.first, (GenericServerPublicParams) this.third, (byte[]) this.second);
            case 8:
                return ClientZkGroupCipher.a((ClientZkGroupCipher) this.first, (ProfileKeyCiphertext) this.second, (ServiceId.Aci) this.third);
            case 9:
                return GroupSendEndorsementsResponse.c((List) this.first, (GroupSendDerivedKeyPair) this.third, (byte[]) this.second);
            case 10:
                return ClientZkReceiptOperations.a((ClientZkReceiptOperations) this.first, (ReceiptCredentialRequestContext) this.second, (ReceiptCredentialResponse) this.third);
            case 11:
                return IdentityKey.a((NativeHandleGuard) this.first, (NativeHandleGuard) this.third, (byte[]) this.second);
            case 12:
                return IdentityKeyPair.a((NativeHandleGuard) this.first, (NativeHandleGuard) this.second, (NativeHandleGuard) this.third);
            case 13:
                return SealedSessionCipher.a((SealedSessionCipher) this.third, (byte[]) this.second, (NativeHandleGuard) this.first);
            default:
                return SealedSessionCipher.e((SealedSessionCipher) this.second, (NativeHandleGuard) this.first, (NativeHandleGuard) this.third);
        }
    }
}
