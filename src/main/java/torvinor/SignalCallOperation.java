/*
 * Packs one libsignal or LiveKit call into an object: an opcode picks the call and fixes how the
 * four untyped slots receiver, handle, argument and extra are cast. runObject performs calls that
 * return a value, run performs void verifications and a session setup, and
 * onFrameCryptionStateChanged forwards a frame cryptor's state as a room event. Nothing ties a
 * slot's type to its opcode when the object is built, so a mismatch surfaces as ClassCastException
 * only when the chosen method runs.
 */
package torvinor;

import io.livekit.android.e2ee.E2EEState;
import io.livekit.android.events.RoomEvent;
import io.livekit.android.room.participant.Participant;
import kotlin.jvm.functions.Function1;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.kem.KEMPublicKey;
import org.signal.libsignal.protocol.state.PreKeyBundle;

import io.livekit.android.e2ee.E2EEManager;
import io.livekit.android.room.Room;
import io.livekit.android.room.participant.LocalParticipant;
import io.livekit.android.room.participant.RemoteParticipant;
import io.livekit.android.room.track.TrackPublication;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

import livekit.org.webrtc.FrameCryptor;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.groups.GroupCipher;
import org.signal.libsignal.protocol.message.SignalMessage;
import org.signal.libsignal.zkgroup.GenericServerPublicParams;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.auth.AuthCredentialPresentation;
import org.signal.libsignal.zkgroup.auth.ServerZkAuthOperations;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredentialPresentation;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredentialResponse;
import org.signal.libsignal.zkgroup.calllinks.CallLinkPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialRequestContext;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialResponse;
import org.signal.libsignal.zkgroup.groups.GroupPublicParams;
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair;
import org.signal.libsignal.zkgroup.groupsend.GroupSendFullToken;
import org.signal.libsignal.zkgroup.profiles.ClientZkProfileOperations;
import org.signal.libsignal.zkgroup.profiles.ExpiringProfileKeyCredentialResponse;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialPresentation;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequestContext;
import org.signal.libsignal.zkgroup.profiles.ServerZkProfileOperations;

public final class SignalCallOperation implements CallOperation, FrameCryptor.Observer {
    // Selects which wrapped call this instance performs.
    public final int opcode;
    /**
     * Usually the object whose method is called; for opcode 10 it is the second native handle, and
     * for the observer it is the E2EEManager.
     */
    public final Object receiver;
    public final Object handle;
    public final Object argument;
    public final Object extra;

    /**
     * Stores the four slots in the order given, with opcode last; the other two constructors fix
     * opcodes 10 and 9.
     */
    public SignalCallOperation(Object receiver, Object handle, Object argument, Object extra, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.handle = handle;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public Object runObject() throws Exception {
        switch (this.opcode) {
            case 0:
                // Opcode 0 encrypts the bytes in extra with the group cipher, passing the UUID
                // held in argument.
                return ((GroupCipher) this.receiver).encrypt((UUID) this.argument, (byte[]) this.extra);
            case 3:
                // Opcodes 3 and 4 both receive call link credentials, but the Aci, time and public
                // params sit in different slots for each, so follow the casts.
                return ((CallLinkAuthCredentialResponse) this.receiver).receive((ServiceId.Aci) this.handle, (Instant) this.argument, (GenericServerPublicParams) this.extra);
            case 4:
                return ((CreateCallLinkCredentialRequestContext) this.receiver).receiveResponse((CreateCallLinkCredentialResponse) this.handle, (ServiceId.Aci) this.argument, (GenericServerPublicParams) this.extra);
            case 9:
                // Opcode 9 encrypts the bytes in extra at the time held in argument.
                return ((SessionCipher) this.receiver).encrypt((byte[]) this.extra, (Instant) this.argument);
            case 10:
                return Native.SignalMessage_VerifyMac(((NativeHandleGuard) this.handle).nativeHandle(), ((NativeHandleGuard) this.receiver).nativeHandle(), ((NativeHandleGuard) this.argument).nativeHandle(), ((SecretKeySpec) this.extra).getEncoded());
            default:
                // Opcodes other than 0, 3, 4, 9 and 10 land here; the casts hold only if receiver
                // is ClientZkProfileOperations and the other slots match.
                return ((ClientZkProfileOperations) this.receiver).receiveExpiringProfileKeyCredential((ProfileKeyCredentialRequestContext) this.handle, (ExpiringProfileKeyCredentialResponse) this.argument, (Instant) this.extra);
        }
    }

    /**
     * Fixes opcode 10, so this instance only serves runObject. Its parameters reach Native.SignalMessage_VerifyMac in
     * the order given.
     */
    public SignalCallOperation(NativeHandleGuard handle, NativeHandleGuard receiver, NativeHandleGuard argument, SecretKeySpec keySpec) {
        this.opcode = 10;
        this.handle = handle;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = keySpec;
    }

    @Override
    public void run() throws Exception {
        // Opcodes 1, 2, 5 and 8 are void calls. Every other opcode, including those meant for
        // runObject, lands in the default case.
        switch (this.opcode) {
            case 1:
                ((ServerZkAuthOperations) this.receiver).verifyAuthCredentialPresentation((GroupPublicParams) this.handle, (AuthCredentialPresentation) this.argument, (Instant) this.extra);
                return;
            case 2:
                ((CallLinkAuthCredentialPresentation) this.receiver).verify((Instant) this.handle, (GenericServerSecretParams) this.argument, (CallLinkPublicParams) this.extra);
                return;
            case 5:
                ((GroupSendFullToken) this.receiver).verify((List) this.handle, (Instant) this.argument, (GroupSendDerivedKeyPair) this.extra);
                return;
            case 8:
                ((SessionBuilder) this.receiver).process(bundle((NativeHandleGuard) this.handle), (Instant) this.extra);
                return;
            default:
                ((ServerZkProfileOperations) this.receiver).verifyProfileKeyCredentialPresentation((GroupPublicParams) this.handle, (ProfileKeyCredentialPresentation) this.argument, (Instant) this.extra);
                return;
        }
    }

    public SignalCallOperation(SessionCipher sessionCipher, byte[] bytes, NativeHandleGuard handle, Instant instant) {
        // Fixes opcode 9, placing the cipher, bytes and time in the slots that runObject's case 9
        // reads.
        this.opcode = 9;
        this.receiver = sessionCipher;
        this.extra = bytes;
        this.handle = handle;
        this.argument = instant;
    }

    @Override
    public void onFrameCryptionStateChanged(String id, FrameCryptor.FrameCryptionState state) {
        // Opcode 6 reports for the local participant; every other opcode casts extra to
        // RemoteParticipant.
        switch (this.opcode) {
            case 6:
                emitState((E2EEManager) this.receiver, (Room) this.handle, (TrackPublication) this.argument, (LocalParticipant) this.extra, id, state);
                return;
            default:
                emitState((E2EEManager) this.receiver, (Room) this.handle, (TrackPublication) this.argument, (RemoteParticipant) this.extra, id, state);
                return;
        }
    }

    // PreKeyBundle has no public constructor from a handle, so its parts are read back for the
    // public process call.
    private static PreKeyBundle bundle(NativeHandleGuard guard) throws Exception {
        long bundle = guard.nativeHandle();
        // A zero handle from the prekey or Kyber prekey getter means no such key, and null is
        // passed in its place.
        long preKey = Native.PreKeyBundle_GetPreKeyPublic(bundle);
        long kyberPreKey = Native.PreKeyBundle_GetKyberPreKeyPublic(bundle);
        // Arguments follow the constructor's order: registration and device ids, prekey id and
        // key, signed prekey id, key and signature, identity key, then Kyber prekey id, key and
        // signature.
        return new PreKeyBundle(Native.PreKeyBundle_GetRegistrationId(bundle), Native.PreKeyBundle_GetDeviceId(bundle),
                Native.PreKeyBundle_GetPreKeyId(bundle), preKey == 0 ? null : new ECPublicKey(preKey),
                Native.PreKeyBundle_GetSignedPreKeyId(bundle), new ECPublicKey(Native.PreKeyBundle_GetSignedPreKeyPublic(bundle)),
                Native.PreKeyBundle_GetSignedPreKeySignature(bundle), new IdentityKey(Native.PreKeyBundle_GetIdentityKey(bundle)),
                Native.PreKeyBundle_GetKyberPreKeyId(bundle), kyberPreKey == 0 ? null : new KEMPublicKey(kyberPreKey),
                Native.PreKeyBundle_GetKyberPreKeySignature(bundle));
    }

    // The frame cryptor's state goes out as a TrackE2EEStateEvent through the emitter the room
    // handed to E2EEManager.setup; LiveKit keeps that emitter private and gives no public route.
    @SuppressWarnings("unchecked")
    private static void emitState(E2EEManager manager, Room room, TrackPublication publication, Participant participant,
            String id, FrameCryptor.FrameCryptionState state) {
        // Each frame cryptor state maps to the E2EEState of the same meaning; any state not listed
        // becomes INTERNAL_ERROR.
        E2EEState e2eeState;
        switch (state) {
            case NEW: e2eeState = E2EEState.NEW; break;
            case OK: e2eeState = E2EEState.OK; break;
            case KEYRATCHETED: e2eeState = E2EEState.KEY_RATCHETED; break;
            case MISSINGKEY: e2eeState = E2EEState.MISSING_KEY; break;
            case ENCRYPTIONFAILED: e2eeState = E2EEState.ENCRYPTION_FAILED; break;
            case DECRYPTIONFAILED: e2eeState = E2EEState.DECRYPTION_FAILED; break;
            default: e2eeState = E2EEState.INTERNAL_ERROR; break;
        }
        try {
            // The field is found by name on every call, so an E2EEManager without emitEvent fails
            // here with NoSuchFieldException.
            java.lang.reflect.Field field = E2EEManager.class.getDeclaredField("emitEvent");
            field.setAccessible(true);
            ((Function1<RoomEvent, ?>) field.get(manager)).invoke(
                    new RoomEvent.TrackE2EEStateEvent(room, publication.getTrack(), publication, participant, e2eeState));
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked IllegalStateException, since the observer
            // callback declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
