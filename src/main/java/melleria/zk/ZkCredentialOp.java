/*
 * Packages the arguments of one of four libsignal zkgroup operations: two call-link presentations,
 * a group-send endorsement receive, and an expiring profile-key credential issue. The chosen
 * constructor sets the opcode and spreads its arguments over shared, loosely typed fields.
 * runObject then casts those fields back for that opcode. Wherever the stored bytes are
 * randomness, given wraps them in a SecureRandom so that the public API consumes them.
 */
package melleria.zk;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.zkgroup.GenericServerPublicParams;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredential;
import org.signal.libsignal.zkgroup.calllinks.CallLinkSecretParams;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredential;
import org.signal.libsignal.zkgroup.groups.GroupSecretParams;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse;
import org.signal.libsignal.zkgroup.internal.ByteArray;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCommitment;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequest;
import org.signal.libsignal.zkgroup.profiles.ServerZkProfileOperations;

/**
 * Holds the arguments of one of four native zkgroup calls, so they can run as a
 * ThrowingNativeOperation. opcode picks the call in runObject.
 */
public final class ZkCredentialOp implements CredentialOperation {
    public final java.lang.Object payload;

    public final java.lang.Object publicParams;

    /**
     * Typed ByteArray, which can hold both CallLinkSecretParams and GroupSecretParams, since the
     * constructors store either here.
     */
    public final ByteArray secretParams;

    public final ServiceId.Aci aci;

    /**
     * The randomness bytes for opcodes 0 and 3, the leading byte[] argument for opcode 1, and
     * ServerPublicParams for opcode 2.
     */
    public final java.lang.Object aux;

    /**
     * An Instant for opcodes 0, 2 and 3, but the randomness bytes for opcode 1.
     */
    public final Serializable serializableArg;

    public final int opcode;

    public ZkCredentialOp(CallLinkAuthCredential payload, ServiceId.Aci aci, Instant serializableArg, GenericServerPublicParams publicParams, CallLinkSecretParams secretParams, byte[] aux) {
        super();
        // Each constructor fixes its own opcode, so the stored types always match the casts in its
        // runObject case. A new constructor needs a matching new case.
        this.opcode = 0;
        this.payload = payload;
        this.aci = aci;
        this.serializableArg = serializableArg;
        this.publicParams = publicParams;
        this.secretParams = secretParams;
        this.aux = aux;
    }

    public ZkCredentialOp(CreateCallLinkCredential payload, byte[] aux, ServiceId.Aci aci, GenericServerPublicParams publicParams, CallLinkSecretParams secretParams, byte[] serializableArg) {
        super();
        // Here the randomness arrives as the last parameter and goes into serializableArg, while
        // aux carries the other byte array.
        this.opcode = 1;
        this.payload = payload;
        this.aux = aux;
        this.aci = aci;
        this.publicParams = publicParams;
        this.secretParams = secretParams;
        this.serializableArg = serializableArg;
    }

    public ZkCredentialOp(GroupSendEndorsementsResponse payload, List publicParams, ServiceId.Aci aci, Instant serializableArg, GroupSecretParams secretParams, ServerPublicParams aux) {
        super();
        this.opcode = 2;
        this.payload = payload;
        this.publicParams = publicParams;
        this.aci = aci;
        this.serializableArg = serializableArg;
        this.secretParams = secretParams;
        this.aux = aux;
    }

    /**
     * Opcode 3 is the last value any constructor sets, so runObject reaches it through default.
     */
    public ZkCredentialOp(ServerZkProfileOperations payload, byte[] aux, ProfileKeyCredentialRequest publicParams, ServiceId.Aci aci, ProfileKeyCommitment secretParams, Instant serializableArg) {
        super();
        this.opcode = 3;
        this.payload = payload;
        this.aux = aux;
        this.publicParams = publicParams;
        this.aci = aci;
        this.secretParams = secretParams;
        this.serializableArg = serializableArg;
    }

    @java.lang.Override()
    public final java.lang.Object runObject() throws Exception {
        switch (opcode) {
            case 0:
                return ((CallLinkAuthCredential) payload).present(aci, (Instant) serializableArg,
                        (GenericServerPublicParams) publicParams, (CallLinkSecretParams) secretParams, given((byte[]) aux));
            case 1:
                return ((CreateCallLinkCredential) payload).present((byte[]) aux, aci,
                        (GenericServerPublicParams) publicParams, (CallLinkSecretParams) secretParams,
                        given((byte[]) serializableArg));
            case 2:
                // The only case that draws no randomness, so given is not used here.
                return ((GroupSendEndorsementsResponse) payload).receive((List) publicParams,
                        aci, (Instant) serializableArg, (GroupSecretParams) secretParams, (ServerPublicParams) aux);
            default:
                return ((ServerZkProfileOperations) payload).issueExpiringProfileKeyCredential(given((byte[]) aux),
                        (ProfileKeyCredentialRequest) publicParams, aci, (ProfileKeyCommitment) secretParams,
                        (Instant) serializableArg);
        }
    }

    /** Hands the stored randomness to a public call that draws its randomness from a SecureRandom. */
    private static java.security.SecureRandom given(final byte[] randomness) {
        // Each nextBytes call copies from the start of the same array, so repeated calls get
        // identical bytes. With 32 stored bytes, any request up to 32 bytes is filled, and a
        // longer request makes arraycopy throw IndexOutOfBoundsException.
        return new java.security.SecureRandom() {
            @java.lang.Override()
            public void nextBytes(byte[] bytes) {
                java.lang.System.arraycopy(randomness, 0, bytes, 0, bytes.length);
            }
        };
    }
}
