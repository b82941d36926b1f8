package vn.ua.messenger.data

import http.BodyParam
import http.CustomRoute
import http.DeleteRoute
import http.GetRoute
import http.MultipartRoute
import http.PartParam
import http.PathParam
import http.PostRoute
import http.PutRoute
import http.QueryParam
import http.StreamingResponse

import net.DownloadedFile
import net.UploadPart

/**
 * The UA HTTP API; every call suspends.
 */
interface UaApi {
    @PostRoute("auth/register")
    suspend fun register(@BodyParam registerReq: RegisterReq): AuthResp
    @PostRoute("auth/login")
    suspend fun login(@BodyParam loginReq: LoginReq): AuthResp
    @PostRoute("auth/logout")
    suspend fun logout()

    @GetRoute("config")
    suspend fun config(): PublicConfig
    @GetRoute("me")
    suspend fun me(): MeResp
    @PutRoute("me")
    suspend fun updateMe(@BodyParam updateMeReq: UpdateMeReq): UserEnvelope

    /**
     * A custom route is used so this DELETE request can carry a JSON body.
     */
    @CustomRoute(hasBody = true, path = "me", method = "DELETE")
    suspend fun deleteMe(@BodyParam deleteMeReq: DeleteMeReq)
    /**
     * The username is substituted into the path, not sent as a query.
     */
    @GetRoute("users/{username}/keys")
    suspend fun keys(@PathParam("username") username: String): KeysResp
    @GetRoute("users/search")
    suspend fun searchUsers(@QueryParam("q") q: String): UsersResp

    @GetRoute("devices")
    suspend fun devices(): DevicesResp
    @DeleteRoute("devices/{id}")
    suspend fun deleteDevice(@PathParam("id") id: String)

    /**
     * Reads how many prekeys this device has left on the server; uploadPrekeys adds more and
     * returns a count.
     */
    @GetRoute("devices/me/prekeys/count")
    suspend fun prekeyCount(): PrekeyCountResp
    @PostRoute("devices/me/prekeys")
    suspend fun uploadPrekeys(@BodyParam prekeyUploadReq: PrekeyUploadReq): CountResp

    @GetRoute("conversations")
    suspend fun conversations(): ConversationsResp
    @PostRoute("conversations")
    suspend fun createConversation(@BodyParam createConvReq: CreateConvReq): ConversationResp
    @GetRoute("conversations/{id}/devices")
    suspend fun convDevices(@PathParam("id") id: String): ConvDevicesResp
    @PostRoute("conversations/{id}/messages")
    suspend fun send(@PathParam("id") id: String, @BodyParam sendMessageReq: SendMessageReq): SendMessageResp
    @PostRoute("conversations/{id}/members")
    suspend fun addMembers(@PathParam("id") id: String, @BodyParam addMembersReq: AddMembersReq): ConversationResp

    /**
     * Removes only the caller's membership; the conversation itself stays.
     */
    @DeleteRoute("conversations/{id}/membership")
    suspend fun leave(@PathParam("id") id: String)

    /**
     * limit caps how many inbox entries one call returns; entries are confirmed separately through
     * ack.
     */
    @GetRoute("inbox")
    suspend fun inbox(@QueryParam("limit") limit: Int): InboxResp
    @PostRoute("inbox/ack")
    suspend fun ack(@BodyParam ackReq: AckReq): AckResp

    /**
     * Sent as multipart, with one part per element of the list.
     */
    @MultipartRoute
    @PostRoute("attachments")
    suspend fun upload(@PartParam list: List<UploadPart>): AttachmentsResp

    /**
     * Marked as streaming, so the attachment body is handed over as a DownloadedFile rather than
     * parsed as JSON.
     */
    @StreamingResponse
    @GetRoute("attachments/{id}")
    suspend fun download(@PathParam("id") id: String): DownloadedFile

    @PostRoute("me/password")
    suspend fun changePassword(@BodyParam changePasswordReq: ChangePasswordReq)

    @GetRoute("blocks")
    suspend fun blocks(): BlocksResp
    @PostRoute("blocks")
    suspend fun block(@BodyParam blockReq: BlockReq): BlockResp
    @DeleteRoute("blocks/{id}")
    suspend fun unblock(@PathParam("id") id: String)

    @GetRoute("rtc/config")
    suspend fun rtcConfig(): RtcConfigDto
    @PostRoute("rtc/livekit/token")
    suspend fun livekitToken(@BodyParam livekitTokenReq: LivekitTokenReq): LivekitTokenResp
    @GetRoute("rtc/rooms/{id}/status")
    suspend fun roomStatus(@PathParam("id") id: String): RoomStatusDto
}
