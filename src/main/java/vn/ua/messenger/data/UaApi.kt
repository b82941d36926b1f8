/*
 * Retrofit interface for the server's HTTP routes, built by AppModule.api on the shared OkHttp
 * client, which adds the bearer token and the Tor checks. Paths are relative to the base URL, and
 * the kotlinx.serialization converter encodes each @Body object and decodes each response type.
 * Calls declared with no return type only check the status. On a non-2xx status each suspending
 * call throws HttpException instead of returning.
 */
package vn.ua.messenger.data

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The UA HTTP API; every call suspends.
 */
interface UaApi {
    /**
     * Both register and login return AuthResp; the interceptor attaches a token only when the
     * store already holds one.
     */
    @POST("auth/register")
    suspend fun register(@Body registerReq: RegisterReq): AuthResp
    @POST("auth/login")
    suspend fun login(@Body loginReq: LoginReq): AuthResp
    @POST("auth/logout")
    suspend fun logout()

    @GET("config")
    suspend fun config(): PublicConfig
    @GET("me")
    suspend fun me(): MeResp
    @PUT("me")
    suspend fun updateMe(@Body updateMeReq: UpdateMeReq): UserEnvelope

    @HTTP(hasBody = true, path = "me", method = "DELETE")
    suspend fun deleteMe(@Body deleteMeReq: DeleteMeReq)
    @GET("users/{username}/keys")
    suspend fun keys(@Path("username") username: String): KeysResp
    @GET("users/search")
    suspend fun searchUsers(@Query("q") q: String): UsersResp

    @GET("devices")
    suspend fun devices(): DevicesResp
    @DELETE("devices/{id}")
    suspend fun deleteDevice(@Path("id") id: String)

    @GET("devices/me/prekeys/count")
    suspend fun prekeyCount(): PrekeyCountResp
    @POST("devices/me/prekeys")
    suspend fun uploadPrekeys(@Body prekeyUploadReq: PrekeyUploadReq): CountResp

    @GET("conversations")
    suspend fun conversations(): ConversationsResp
    @POST("conversations")
    suspend fun createConversation(@Body createConvReq: CreateConvReq): ConversationResp
    @GET("conversations/{id}/devices")
    suspend fun convDevices(@Path("id") id: String): ConvDevicesResp
    @POST("conversations/{id}/messages")
    suspend fun send(@Path("id") id: String, @Body sendMessageReq: SendMessageReq): SendMessageResp
    @POST("conversations/{id}/members")
    suspend fun addMembers(@Path("id") id: String, @Body addMembersReq: AddMembersReq): ConversationResp

    @DELETE("conversations/{id}/membership")
    suspend fun leave(@Path("id") id: String)

    /**
     * limit goes out as a query parameter, for example inbox?limit=50.
     */
    @GET("inbox")
    suspend fun inbox(@Query("limit") limit: Int): InboxResp
    @POST("inbox/ack")
    suspend fun ack(@Body ackReq: AckReq): AckResp

    /**
     * The parts have no name here, so each MultipartBody.Part in the list carries its own headers
     * and is added to the request in list order.
     */
    @Multipart
    @POST("attachments")
    suspend fun upload(@Part list: List<MultipartBody.Part>): AttachmentsResp

    /**
     * Marked as streaming, so the attachment body is handed over as a ResponseBody rather than
     * parsed as JSON.
     */
    @Streaming
    @GET("attachments/{id}")
    suspend fun download(@Path("id") id: String): ResponseBody

    @POST("me/password")
    suspend fun changePassword(@Body changePasswordReq: ChangePasswordReq)

    @GET("blocks")
    suspend fun blocks(): BlocksResp
    @POST("blocks")
    suspend fun block(@Body blockReq: BlockReq): BlockResp
    @DELETE("blocks/{id}")
    suspend fun unblock(@Path("id") id: String)

    @GET("rtc/config")
    suspend fun rtcConfig(): RtcConfigDto
    @POST("rtc/livekit/token")
    suspend fun livekitToken(@Body livekitTokenReq: LivekitTokenReq): LivekitTokenResp
    @GET("rtc/rooms/{id}/status")
    suspend fun roomStatus(@Path("id") id: String): RoomStatusDto
}
