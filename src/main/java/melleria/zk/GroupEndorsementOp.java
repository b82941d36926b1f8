/*
 * Holds the arguments for a call-link presentation check or one of two object-returning libsignal
 * calls, typed loosely and cast back when run. The five-argument constructor fixes opcode 1, the
 * group-send receive path. The six-argument constructor accepts any opcode, and any value other
 * than 1 takes runObject's multi-recipient encrypt path. On that path the stored long arrays are
 * native handles, which addresses and sessions turn into public objects before the call.
 */
package melleria.zk;

import java.util.ArrayList;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.metadata.protocol.UnidentifiedSenderMessageContent;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.state.SessionRecord;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.metadata.SealedSessionCipher;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CallLinkPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialPresentation;
import org.signal.libsignal.zkgroup.groups.UuidCiphertext;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse;

/**
 * run always makes the CreateCallLinkCredentialPresentation call and ignores opcode. runObject
 * branches on opcode.
 */
public final class GroupEndorsementOp implements EndorsementOperation {
    public final java.lang.Object payload;

    public final java.lang.Object publicParams;

    public final java.lang.Object secretParams;

    /**
     * Holds an Instant on most paths, but on the encrypt path a long[] of session handles; arrays
     * are Serializable, so both fit this field.
     */
    public final Serializable serializableArg;

    public final java.lang.Object aux;

    public final int opcode;

    @java.lang.Override()
    public java.lang.Object runObject() throws Exception {
        switch (opcode) {
            case 1:
                return ((GroupSendEndorsementsResponse) payload).receive((List) publicParams,
                        (UuidCiphertext) secretParams, (Instant) serializableArg, (ServerPublicParams) aux);
            default:
                // Argument order: addresses come from publicParams, sessions from serializableArg,
                // the content is rebuilt from aux's native handle, and secretParams is the final
                // list; a field of the wrong type throws ClassCastException.
                return ((SealedSessionCipher) payload).multiRecipientEncrypt(addresses((long[]) publicParams), sessions((long[]) serializableArg),
                        new UnidentifiedSenderMessageContent(Native.UnidentifiedSenderMessageContent_GetSerialized(((NativeHandleGuard) aux).nativeHandle())), (List) secretParams);
        }
    }

    /**
     * Nothing ties the opcode to the stored types, so the caller must pass objects matching the
     * casts of the path the opcode selects.
     */
    public GroupEndorsementOp(java.lang.Object payload, java.lang.Object publicParams, Serializable serializableArg, java.lang.Object secretParams, java.lang.Object aux, int opcode) {
        super();
        this.opcode = opcode;
        this.payload = payload;
        this.publicParams = publicParams;
        this.serializableArg = serializableArg;
        this.secretParams = secretParams;
        this.aux = aux;
    }

    public GroupEndorsementOp(GroupSendEndorsementsResponse payload, List publicParams, UuidCiphertext secretParams, Instant serializableArg, ServerPublicParams aux) {
        super();
        this.opcode = 1;
        this.payload = payload;
        this.publicParams = publicParams;
        this.secretParams = secretParams;
        this.serializableArg = serializableArg;
        this.aux = aux;
    }

    @java.lang.Override()
    public void run() throws Exception {
        ((CreateCallLinkCredentialPresentation) payload).verify((byte[]) publicParams,
                (Instant) serializableArg, (GenericServerSecretParams) secretParams, (CallLinkPublicParams) aux);
    }

    // The handles are copied into new objects for the public multi-recipient call.
    private static List<SignalProtocolAddress> addresses(long[] handles) {
        // One address per handle, in array order; an empty array yields an empty list.
        List<SignalProtocolAddress> addresses = new ArrayList<>();
        for (long handle : handles) {
            addresses.add(new SignalProtocolAddress(Native.ProtocolAddress_Name(handle), Native.ProtocolAddress_DeviceId(handle)));
        }
        return addresses;
    }

    private static List<SessionRecord> sessions(long[] handles) throws Exception {
        List<SessionRecord> sessions = new ArrayList<>();
        for (long handle : handles) {
            // Each record is rebuilt by serializing the native record and parsing the bytes, and a
            // parse failure propagates out of runObject.
            sessions.add(new SessionRecord(Native.SessionRecord_Serialize(handle)));
        }
        return sessions;
    }
}
