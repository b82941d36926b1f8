package vn.ua.messenger.data;

import core.Unit;

import coroutines.Continuation;

import http.BodyParam;
import http.CustomRoute;
import http.DeleteRoute;
import http.GetRoute;
import http.MultipartRoute;
import http.PartParam;
import http.PathParam;
import http.PostRoute;
import http.PutRoute;
import http.QueryParam;
import http.StreamingResponse;

import java.util.List;

import net.DownloadedFile;
import net.UploadPart;

/**
 * Each method takes a Continuation last and returns Object, the form a suspending call has when
 * seen from Java.
 */
public interface UaApi {
    @PostRoute("auth/register")
    Object register(@BodyParam RegisterReq registerReq, Continuation<? super AuthResp> continuation);
    @PostRoute("auth/login")
    Object login(@BodyParam LoginReq loginReq, Continuation<? super AuthResp> continuation);
    @PostRoute("auth/logout")
    Object logout(Continuation<? super Unit> continuation);

    @GetRoute("config")
    Object config(Continuation<? super PublicConfig> continuation);
    @GetRoute("me")
    Object me(Continuation<? super MeResp> continuation);
    @PutRoute("me")
    Object updateMe(@BodyParam UpdateMeReq updateMeReq, Continuation<? super UserEnvelope> continuation);

    /**
     * A custom route is used so this DELETE request can carry a JSON body.
     */
    @CustomRoute(hasBody = true, path = "me", method = "DELETE")
    Object deleteMe(@BodyParam DeleteMeReq deleteMeReq, Continuation<? super Unit> continuation);
    /**
     * The username is substituted into the path, not sent as a query.
     */
    @GetRoute("users/{username}/keys")
    Object keys(@PathParam("username") String str, Continuation<? super KeysResp> continuation);
    @GetRoute("users/search")
    Object searchUsers(@QueryParam("q") String str, Continuation<? super UsersResp> continuation);

    @GetRoute("devices")
    Object devices(Continuation<? super DevicesResp> continuation);
    @DeleteRoute("devices/{id}")
    Object deleteDevice(@PathParam("id") String str, Continuation<? super Unit> continuation);

    /**
     * Reads how many prekeys this device has left on the server; uploadPrekeys adds more and
     * returns a count.
     */
    @GetRoute("devices/me/prekeys/count")
    Object prekeyCount(Continuation<? super PrekeyCountResp> continuation);
    @PostRoute("devices/me/prekeys")
    Object uploadPrekeys(@BodyParam PrekeyUploadReq prekeyUploadReq, Continuation<? super CountResp> continuation);

    @GetRoute("conversations")
    Object conversations(Continuation<? super ConversationsResp> continuation);
    @PostRoute("conversations")
    Object createConversation(@BodyParam CreateConvReq createConvReq, Continuation<? super ConversationResp> continuation);
    @GetRoute("conversations/{id}/devices")
    Object convDevices(@PathParam("id") String str, Continuation<? super ConvDevicesResp> continuation);
    @PostRoute("conversations/{id}/messages")
    Object send(@PathParam("id") String str, @BodyParam SendMessageReq sendMessageReq, Continuation<? super SendMessageResp> continuation);
    @PostRoute("conversations/{id}/members")
    Object addMembers(@PathParam("id") String str, @BodyParam AddMembersReq addMembersReq, Continuation<? super ConversationResp> continuation);

    /**
     * Removes only the caller's membership; the conversation itself stays.
     */
    @DeleteRoute("conversations/{id}/membership")
    Object leave(@PathParam("id") String str, Continuation<? super Unit> continuation);

    /**
     * limit caps how many inbox entries one call returns; entries are confirmed separately through
     * ack.
     */
    @GetRoute("inbox")
    Object inbox(@QueryParam("limit") int i, Continuation<? super InboxResp> continuation);
    @PostRoute("inbox/ack")
    Object ack(@BodyParam AckReq ackReq, Continuation<? super AckResp> continuation);

    /**
     * Sent as multipart, with one part per element of the list.
     */
    @MultipartRoute
    @PostRoute("attachments")
    Object upload(@PartParam List<UploadPart> list, Continuation<? super AttachmentsResp> continuation);

    /**
     * Marked as streaming, so the attachment body is handed over as a DownloadedFile rather than
     * parsed as JSON.
     */
    @StreamingResponse
    @GetRoute("attachments/{id}")
    Object download(@PathParam("id") String str, Continuation<? super DownloadedFile> continuation);

    @PostRoute("me/password")
    Object changePassword(@BodyParam ChangePasswordReq changePasswordReq, Continuation<? super Unit> continuation);

    @GetRoute("blocks")
    Object blocks(Continuation<? super BlocksResp> continuation);
    @PostRoute("blocks")
    Object block(@BodyParam BlockReq blockReq, Continuation<? super BlockResp> continuation);
    @DeleteRoute("blocks/{id}")
    Object unblock(@PathParam("id") String str, Continuation<? super Unit> continuation);

    @GetRoute("rtc/config")
    Object rtcConfig(Continuation<? super RtcConfigDto> continuation);
    @PostRoute("rtc/livekit/token")
    Object livekitToken(@BodyParam LivekitTokenReq livekitTokenReq, Continuation<? super LivekitTokenResp> continuation);
    @GetRoute("rtc/rooms/{id}/status")
    Object roomStatus(@PathParam("id") String str, Continuation<? super RoomStatusDto> continuation);
}
