/*
 * Pairs one byte array with an opcode and dispatches them to a single libsignal native check,
 * constructor or deserializer. The method the caller invokes decides which opcodes mean something:
 * run for calls whose result is dropped, runObject for calls returning an object, and runLong for
 * calls returning a long. Each switch ends in a default, so an opcode outside a method's named
 * cases is not rejected but runs that method's default call. Invalid bytes surface only as
 * exceptions thrown by the native call or constructor.
 */
package melleria.zk;

import org.signal.libsignal.internal.Native;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.protocol.message.DecryptionErrorMessage;
import org.signal.libsignal.protocol.message.PlaintextContent;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialRequest;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialRequestContext;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialResponse;
import org.signal.libsignal.zkgroup.groups.GroupPublicParams;
import org.signal.libsignal.zkgroup.groups.GroupSecretParams;
import org.signal.libsignal.zkgroup.groups.ProfileKeyCiphertext;
import org.signal.libsignal.zkgroup.groups.UuidCiphertext;
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsement;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse;
import org.signal.libsignal.zkgroup.groupsend.GroupSendFullToken;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredential;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialPresentation;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequest;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequestContext;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialResponse;

// Runs the native call selected by opcode on the input bytes.
public final class BytesNativeOp implements BytesOperation {
    /**
     * Stored by reference without copying, so changes made to the array after construction are
     * seen by the next run call.
     */
    public final byte[] input;

    /**
     * One opcode space shared by all three methods. For example, 8 builds a
     * GroupSendDerivedKeyPair in runObject, but in run it falls to the default receipt-response
     * check.
     */
    public final int opcode;

    @java.lang.Override()
    public void run() throws Exception {
        // run handles 0-7, 9, 13, 15 and 17-22. Any other opcode, such as 23, calls
        // Native.ReceiptCredentialResponse_CheckValidContents.
        switch (opcode) {
            case 0:
                Native.CreateCallLinkCredentialRequest_CheckValidContents(input);
                return;
            case 1:
                Native.CreateCallLinkCredentialRequestContext_CheckValidContents(input);
                return;
            case 2:
                Native.CreateCallLinkCredentialResponse_CheckValidContents(input);
                return;
            case 3:
                Native.GroupPublicParams_CheckValidContents(input);
                return;
            case 4:
                Native.GroupSecretParams_CheckValidContents(input);
                return;
            case 5:
                Native.ProfileKeyCiphertext_CheckValidContents(input);
                return;
            case 6:
                Native.UuidCiphertext_CheckValidContents(input);
                return;
            case 7:
                Native.GroupSendDerivedKeyPair_CheckValidContents(input);
                return;
            case 9:
                Native.GroupSendEndorsement_CheckValidContents(input);
                return;
            case 13:
                Native.GroupSendToken_CheckValidContents(input);
                return;
            case 15:
                Native.GroupSendEndorsementsResponse_CheckValidContents(input);
                return;
            case 17:
                Native.GroupSendFullToken_CheckValidContents(input);
                return;
            case 18:
                Native.ReceiptCredential_CheckValidContents(input);
                return;
            case 19:
                Native.ReceiptCredentialPresentation_CheckValidContents(input);
                return;
            case 20:
                // The instance is discarded, so only an exception thrown by the constructor
                // reaches the caller.
                new ReceiptCredentialPresentation(input);
                return;
            case 21:
                Native.ReceiptCredentialRequest_CheckValidContents(input);
                return;
            case 22:
                Native.ReceiptCredentialRequestContext_CheckValidContents(input);
                return;
            default:
                Native.ReceiptCredentialResponse_CheckValidContents(input);
                return;
        }
    }

    /**
     * No validation happens here; an opcode's meaning is fixed only by which run method is called
     * later.
     */
    public BytesNativeOp(byte[] input, int opcode) {
        super();
        this.opcode = opcode;
        this.input = input;
    }

    @java.lang.Override()
    public java.lang.Object runObject() throws Exception {
        // runObject handles 8, 10-12, 14, 16, 24 and 25. Any other opcode calls Native.PlaintextContent_Deserialize.
        switch (opcode) {
            case 8:
                return new GroupSendDerivedKeyPair(input);
            case 10:
                return new GroupSendEndorsement(input);
            // Cases 10 and 11 take the same path and build the same type.
            case 11:
                return new GroupSendEndorsement(input);
            case 12:
                // Token is the nested type of GroupSendEndorsement, so 12 yields a token rather
                // than an endorsement.
                return new GroupSendEndorsement.Token(input);
            case 14:
                return new GroupSendFullToken(input);
            case 16:
                return new GroupSendEndorsementsResponse(input);
            case 24:
                return Native.ServiceId_ParseFromServiceIdBinary(input);
            case 25:
                return Native.DecryptionErrorMessage_Deserialize(input);
            default:
                return Native.PlaintextContent_Deserialize(input);
        }
    }

    @java.lang.Override()
    public long runLong() throws Exception {
        // Only 26 and 28 are named. Any other opcode, including 27, calls
        // Native.SenderKeyDistributionMessage_Deserialize.
        switch (opcode) {
            // Both named cases return the native result unchanged as a long.
            case 26:
                return Native.DecryptionErrorMessage_ExtractFromSerializedContent(input);
            case 28:
                return Native.PreKeySignalMessage_Deserialize(input);
            default:
                return Native.SenderKeyDistributionMessage_Deserialize(input);
        }
    }
}
