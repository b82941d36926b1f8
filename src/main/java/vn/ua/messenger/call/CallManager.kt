/*
 * Runs one group call at a time. join fetches ICE server settings and a LiveKit token through the
 * API, connects a new Room, turns on the microphone and optionally the camera, and reports
 * progress through the phase and error flows. leave releases the room, and a FAILED phase lasts
 * until reset or the next join. The other methods read or toggle the current room and do nothing,
 * or return empty results, when there is none.
 */
package vn.ua.messenger.call

import android.content.Context
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import livekit.org.webrtc.PeerConnection
import vn.ua.messenger.data.LivekitTokenReq
import vn.ua.messenger.data.Notifier
import vn.ua.messenger.data.UaApi
import vn.ua.messenger.data.apiCall

/** Group-call controller backed by a LiveKit [Room]. */
class CallManager(
    private val ctx: Context,
    private val api: UaApi,
    private val calls: CallSignals,
    private val notifier: Notifier,
) {
    /**
     * Set just before connect() is awaited, so join() returns at once while a room is connecting
     * or connected.
     */
    var room: Room? = null
        private set
    private val _phase = MutableStateFlow(CallPhase.IDLE)
    val phase: StateFlow<CallPhase> = _phase.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    suspend fun join(conversationId: String, video: Boolean) {
        if (room != null) return
        _phase.value = CallPhase.CONNECTING; _error.value = null
        // Answering clears the pending incoming call and its notification before any network work
        // starts.
        calls.incoming.value = null; notifier.cancelCall()
        try {
            val rtc = apiCall { api.rtcConfig() }
            val tok = apiCall { api.livekitToken(LivekitTokenReq(conversationId, true)) }
            // TURN is added, with its credentials, only when it has URLs, and all STUN URLs share
            // one entry; with neither, the empty list is passed on as null rather than as an empty
            // list.
            val servers = buildList {
                rtc.turn?.let { if (it.urls.isNotEmpty()) add(
                    PeerConnection.IceServer.builder(it.urls).setUsername(it.username).setPassword(it.credential).createIceServer()) }
                if (rtc.stunUrls.isNotEmpty())
                    add(PeerConnection.IceServer.builder(rtc.stunUrls).createIceServer())
            }
            val r = LiveKit.create(ctx); room = r
            r.connect(tok.url, tok.token, ConnectOptions(
                iceServers = servers.ifEmpty { null }))
            r.localParticipant.setMicrophoneEnabled(true)
            if (video) r.localParticipant.setCameraEnabled(true)
            _phase.value = CallPhase.CONNECTED
        } catch (e: CancellationException) {
            // A cancelled join is no failure: the room is released, the phase goes back to IDLE.
            leave(); throw e
        } catch (e: Throwable) {
            // FAILED is set before leave(), which then keeps FAILED instead of resetting to IDLE.
            // Throwable, so that WebRTC's native library failing to load also ends here.
            _error.value = e.message ?: "error"; _phase.value = CallPhase.FAILED; leave()
        }
    }

    fun leave() {
        runCatching { room?.disconnect(); room?.release() }
        room = null
        // A FAILED phase survives leave so its message can still be shown; only reset() or a later
        // join() moves it on.
        if (_phase.value != CallPhase.FAILED) _phase.value = CallPhase.IDLE
    }

    /**
     * Touches only the flows, so a room that is still open stays open.
     */
    fun reset() { _phase.value = CallPhase.IDLE; _error.value = null }

    /**
     * Reports a failure without releasing the room; callers that want it closed must also call
     * leave().
     */
    fun failWith(msg: String) { _error.value = msg; _phase.value = CallPhase.FAILED }

    /**
     * Both toggles do nothing when no room exists.
     */
    suspend fun setMic(enabled: Boolean) { room?.localParticipant?.setMicrophoneEnabled(enabled) }
    suspend fun setCamera(enabled: Boolean) { room?.localParticipant?.setCameraEnabled(enabled) }

    /**
     * Takes the first published track that is a VideoTrack, or null when there is none or no room.
     */
    fun localVideo(): VideoTrack? = room?.localParticipant
        ?.videoTrackPublications?.firstNotNullOfOrNull { it.second as? VideoTrack }

    fun peers(): List<Peer> {
        val r = room ?: return emptyList()
        // The id prefers identity, then name, then an empty string, and the label prefers name,
        // then identity, then "?"; for example, identity "u1" with no name gives id "u1" and label
        // "u1".
        return r.remoteParticipants.values.map { p ->
            Peer(p.identity?.value ?: p.name ?: "", p.name ?: p.identity?.value ?: "?",
                 p.videoTrackPublications.firstNotNullOfOrNull { it.second as? VideoTrack })
        }
    }

    /**
     * Returns 0 when there is no room.
     */
    fun remoteCount() = room?.remoteParticipants?.size ?: 0
}
