package melleria.zk;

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
public final class BytesNativeOp implements FilterExceptions.ThrowingNativeVoidOperation, FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeLongOperation {
    public final byte[] input;

    public final int opcode;

    @java.lang.Override()
    public void run() {
        // run handles 0-7, 9, 13, 15 and 17-22. Any other opcode, such as 23, calls
        // ReceiptCredentialResponse.a.
        switch (opcode) {
            case 0:
                CreateCallLinkCredentialRequest.a(input);
                return;
            case 1:
                CreateCallLinkCredentialRequestContext.a(input);
                return;
            case 2:
                CreateCallLinkCredentialResponse.a(input);
                return;
            case 3:
                GroupPublicParams.a(input);
                return;
            case 4:
                GroupSecretParams.a(input);
                return;
            case 5:
                ProfileKeyCiphertext.a(input);
                return;
            case 6:
                UuidCiphertext.a(input);
                return;
            case 7:
                GroupSendDerivedKeyPair.b(input);
                return;
            case 9:
                GroupSendEndorsement.c(input);
                return;
            case 13:
                GroupSendEndorsement.Token.a(input);
                return;
            case 15:
                GroupSendEndorsementsResponse.a(input);
                return;
            case 17:
                GroupSendFullToken.a(input);
                return;
            case 18:
                ReceiptCredential.a(input);
                return;
            case 19:
                ReceiptCredentialPresentation.b(input);
                return;
            case 20:
                ReceiptCredentialPresentation.a(input);
                return;
            case 21:
                ReceiptCredentialRequest.a(input);
                return;
            case 22:
                ReceiptCredentialRequestContext.a(input);
                return;
            default:
                ReceiptCredentialResponse.a(input);
                return;
        }
    }

    public BytesNativeOp(byte[] input, int opcode) {
        super();
        // The array is stored as passed, not copied, so later changes to it reach the native call.
        this.opcode = opcode;
        this.input = input;
    }

    @java.lang.Override()
    public java.lang.Object run_2() {
        // run_2 handles 8, 10-12, 14, 16, 24 and 25. Any other opcode calls PlaintextContent.c.
        switch (opcode) {
            case 8:
                return GroupSendDerivedKeyPair.a(input);
            case 10:
                return GroupSendEndorsement.b(input);
            case 11:
                return GroupSendEndorsement.d(input);
            case 12:
                return GroupSendEndorsement.a(input);
            case 14:
                return GroupSendEndorsement.Token.b(input);
            case 16:
                return GroupSendEndorsementsResponse.b(input);
            case 24:
                return ServiceId.b(input);
            case 25:
                return DecryptionErrorMessage.f(input);
            default:
                return PlaintextContent.c(input);
        }
    }

    @java.lang.Override()
    public long run_4() {
        // Only 26 and 28 are named. Any other opcode, including 27, calls
        // SenderKeyDistributionMessage.d.
        switch (opcode) {
            case 26:
                return DecryptionErrorMessage.e(input);
            case 28:
                return PreKeySignalMessage.f(input);
            default:
                return SenderKeyDistributionMessage.d(input);
        }
    }
}
