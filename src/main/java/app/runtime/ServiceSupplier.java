/*
 * Returns one value per invoke, chosen by an int kind: a new HTTP client, null, shared singleton
 * helpers, a no-op action, or a serializer for one of the app's request and response types. The
 * result is not stored, so a caller wanting one instance must keep the first result itself.
 */
package app.runtime;

import constants.EmptyMarker;
import constants.Predicate;
import constants.SequenceSource;
import constants.SequenceUtils;
import constants.TerminalSink;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import vn.ua.messenger.MainActivity;
import vn.ua.messenger.crypto.KeyExport;
import vn.ua.messenger.data.AckReq;
import vn.ua.messenger.data.AddMembersReq;
import vn.ua.messenger.data.ApiErrorBody;
import vn.ua.messenger.data.AttachmentsResp;
import vn.ua.messenger.data.BlocksResp;
import vn.ua.messenger.data.ConvDevicesResp;
import vn.ua.messenger.data.ConversationDto;
import vn.ua.messenger.data.ConversationsResp;
import vn.ua.messenger.data.CreateConvReq;
import vn.ua.messenger.data.DeviceRegDto;
import vn.ua.messenger.data.DevicesResp;
import vn.ua.messenger.data.InboxMessageDto;
import vn.ua.messenger.data.InboxResp;
import vn.ua.messenger.data.KeysResp;
import vn.ua.messenger.data.Payload;
import vn.ua.messenger.data.PrekeyUploadReq;
import vn.ua.messenger.data.RoomStatusDto;
import vn.ua.messenger.data.RtcConfigDto;
import vn.ua.messenger.data.SendMessageReq;

/** Supplies lazily created values, selected by kind. */
public final class ServiceSupplier implements Function0 {
    /**
     * Picks the branch of invoke; 0 to 28 have their own case, and any other value, negative ones
     * included, gets SendMessageReq's child serializers.
     */
    public final int kind;

    public ServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new client and the serializer kinds call their factory on every
        // invoke. Kinds 2 to 6 return shared INSTANCE objects.
        switch (this.kind) {
            // A fresh OkHttpClient per call gets its own connection pool and dispatcher; sharing
            // one requires the caller to keep it.
            case 0:
                return new OkHttpClient();
            // Kind 1 always yields null, so callers must accept a null result.
            case 1:
                return null;
            case 2:
                return SequenceUtils.INSTANCE;
            case 3:
                return Predicate.INSTANCE;
            case 4:
                return EmptyMarker.INSTANCE;
            case 5:
                return SequenceSource.INSTANCE;
            case 6:
                return TerminalSink.INSTANCE;
            // Kind 7 gets its value from MainActivity.noOpAction() rather than a serializer
            // factory.
            case 7:
                return MainActivity.noOpAction();
            case 8:
                return KeyExport.createSerializer();
            case 9:
                return AckReq.createSerializer();
            case 10:
                return AddMembersReq.createSerializer();
            case 11:
                return ApiErrorBody.createSerializer();
            case 12:
                return AttachmentsResp.createSerializer();
            case 13:
                return BlocksResp.createSerializer();
            case 14:
                return ConvDevicesResp.createSerializer();
            case 15:
                return ConversationDto.createSerializer();
            case 16:
                return ConversationsResp.createSerializer();
            case 17:
                return CreateConvReq.createSerializer();
            case 18:
                return DeviceRegDto.createSerializer();
            case 19:
                return DevicesResp.createSerializer();
            case 20:
                return InboxMessageDto.createSerializer();
            case 21:
                return InboxResp.createSerializer();
            case 22:
                return KeysResp.createSerializer();
            // Kinds 23 and 24 call two different Payload factories, one for media and one for
            // string serializers, so they are not interchangeable.
            case 23:
                return Payload.createMediaSerializers();
            case 24:
                return Payload.createStringSerializers();
            case 25:
                return PrekeyUploadReq.createSerializer();
            case 26:
                return RoomStatusDto.createSerializer();
            case 27:
                return RtcConfigDto.createSerializer();
            // Kind 28 and the default both use SendMessageReq, one for envelopes and one for child
            // serializers.
            case 28:
                return SendMessageReq.createEnvelopesSerializer();
            default:
                return SendMessageReq.createChildSerializers();
        }
    }
}
