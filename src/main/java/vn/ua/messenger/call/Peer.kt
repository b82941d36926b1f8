/*
 * A remote participant as built by CallManager.peers(), with optional video.
 */
package vn.ua.messenger.call

import io.livekit.android.room.track.VideoTrack

data class Peer(val id: String, val name: String, val video: VideoTrack?)
