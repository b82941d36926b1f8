/*
 * Runs a LiveKit voice or video call screen in Compose. It asks for microphone permission, and
 * camera permission for video calls, and starts the call through CallViewModel only if audio is
 * granted. While the phase is CONNECTED, it polls the call manager every 500 ms to refresh the
 * peer list and local track, and the same loop hangs up when all peers leave or nobody joins in
 * time. The polled peers drive what is drawn: a video grid when any peer sends video, otherwise
 * avatars, plus a status line with a count and a timer. The public functions at the end repeat the
 * button actions and the restarts of two private composables, taking their arguments explicitly.
 */
package vn.ua.messenger.ui

import android.Manifest
import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.delay
import vn.ua.messenger.R
import vn.ua.messenger.call.CallPhase
import vn.ua.messenger.call.Peer

/**
 * Call state lives in remembered locals, not in the view model, so mic, cam, speaker, peers, local
 * track and the tick counter all start over if this composable leaves and re-enters composition.
 */
@Composable
fun CallScreen(onClose: () -> Unit, vm: CallViewModel = hiltViewModel()) {
    val ctx = LocalContext.current
    val phase by vm.manager.phase.collectAsState()
    val error by vm.manager.error.collectAsState()
    val title by vm.title.collectAsState()
    val isGroup by vm.isGroup.collectAsState()
    var mic by remember { mutableStateOf(true) }
    var cam by remember { mutableStateOf(vm.video) }
    // Speaker is seeded from the same vm.video flag as the camera, so video calls start on
    // speakerphone and voice calls do not.
    var speaker by remember { mutableStateOf(vm.video) }
    var peers by remember { mutableStateOf<List<Peer>>(emptyList()) }
    var local by remember { mutableStateOf<VideoTrack?>(null) }
    // Counts 500 ms ticks, not seconds, so 120 means one minute; both the no-answer timeout and
    // the displayed timer read it.
    var seconds by remember { mutableStateOf(0) }

    // Без доступа к микрофону звонок не начинается
    val perms = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { r ->
        if (r[Manifest.permission.RECORD_AUDIO] == true) vm.start() else onClose()
    }
    // The permission list depends only on vm.video, and the result callback above chooses between
    // vm.start() and onClose(), so nothing connects before the dialog returns.
    LaunchedEffect(Unit) {
        perms.launch(
            if (vm.video) arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            else arrayOf(Manifest.permission.RECORD_AUDIO)
        )
    }
    // Собеседник завершил звонок до того, как кто-либо подключился
    val peersNow = rememberUpdatedState(peers)
    // This collector is launched once and never restarted, so it reads peers through peersNow to
    // see the current list rather than the one captured at launch; events for other conversation
    // ids are ignored.
    LaunchedEffect(Unit) {
        vm.remoteEnded.collect { convId ->
            if (convId == vm.convId && peersNow.value.isEmpty()) vm.hangUp(onClose, false)
        }
    }
    // Keyed on both phase and speaker, so the setting is reapplied on each toggle and again when
    // the call first reaches CONNECTED; toggles made while connecting wait in speaker until then.
    LaunchedEffect(phase, speaker) {
        val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (phase == CallPhase.CONNECTED) am.isSpeakerphoneOn = speaker
    }
    // seconds считает полусекунды (тик 500 мс)
    LaunchedEffect(phase) {
        // A phase change cancels and relaunches this effect, so hadPeers starts false again for
        // each new CONNECTED period.
        var hadPeers = false
        while (phase == CallPhase.CONNECTED) {
            // Polling stands in for room events here: each tick copies the manager's current peers
            // and local video track into Compose state.
            val latest = vm.manager.peers()
            if (latest != peers) peers = latest
            local = vm.manager.localVideo()
            // vm.onPeerJoined() runs on every tick while at least one peer is present, not only on
            // the first join.
            if (latest.isNotEmpty()) {
                hadPeers = true
                vm.onPeerJoined()
            }
            // все участники ушли — завершаем звонок
            if (hadPeers && latest.isEmpty()) {
                // Reached only after someone had joined, so an emptied call ends here rather than
                // through the no-answer timeout below.
                vm.hangUp(onClose); break
            }
            // никто не ответил за 120 тиков
            if (!hadPeers && seconds >= 120) {
                // seconds is checked before it is incremented, so with nobody joined the hang-up
                // happens on the 121st pass, after 120 ticks of 500 ms, which is about 60 seconds.
                vm.hangUp(onClose); break
            }
            // The delay is where a phase change cancels the loop, before seconds is incremented.
            delay(500)
            seconds++
        }
    }
    // Leaving composition turns the speakerphone off, whatever ended the call, so the route set by
    // the effect above does not outlive the screen.
    DisposableEffect(Unit) {
        onDispose {
            (ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = false
        }
    }

    val room = vm.manager.room
    // The grid needs a video call, a room and at least one peer with a non-null track; voice
    // calls, and video calls before any peer video arrives, use the avatar layout.
    val showGrid = vm.video && room != null && peers.any { it.video != null }

    Box(Modifier.fillMaxSize().background(Color(0xFF101418))) {
        if (showGrid && room != null) PeerGrid(room, peers)

        // Своё видео в углу
        if (vm.video && room != null && local != null && cam) {
            // The preview is hidden, not released, when cam is off; local!! follows the null check
            // because a delegated var cannot be smart-cast.
            VideoSurface(
                room,
                local!!,
                Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(12.dp).size(110.dp, 160.dp)
                    .clip(RoundedCornerShape(14.dp)),
                mirror = true,
            )
        }

        // Alignment and padding switch with showGrid: top-start with small padding over the grid,
        // or centred lower over the avatars.
        Column(
            Modifier.align(if (showGrid) Alignment.TopStart else Alignment.TopCenter).statusBarsPadding()
                .padding(start = if (showGrid) 16.dp else 0.dp, top = if (showGrid) 12.dp else 48.dp),
            horizontalAlignment = if (showGrid) Alignment.Start else Alignment.CenterHorizontally,
        ) {
            if (!showGrid) {
                // With one or zero peers, a single large avatar is shown; with zero, it takes the
                // title, or the generic call string when the title is empty.
                if (peers.size <= 1) {
                    val p = peers.firstOrNull()
                    val who = p?.name ?: title.ifEmpty { stringResource(R.string.call) }
                    Avatar(who, 96.dp)
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // At most six peers are listed by name.
                        for (p in peers.take(6)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Avatar(p.name, 44.dp)
                                Spacer(Modifier.width(10.dp)); Text(p.name, color = Color.White)
                            }
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
            if (title.isNotEmpty()) Text(title, color = Color.White, style = MaterialTheme.typography.titleLarge)

            // Статус
            val statusText = when (phase) {
                CallPhase.CONNECTING -> stringResource(R.string.call_connecting)
                // Group calls prefix a count that includes the local user (n = peers + 1). The
                // timer runs from the first connected tick, ringing included: seconds = 250 gives
                // 250 / 120 = 2 minutes and 250 / 2 % 60 = 5, shown as 02:05; minutes never roll
                // into hours.
                CallPhase.CONNECTED -> if (peers.isEmpty()) stringResource(R.string.call_ringing)
                    else {
                        val n = peers.size + 1
                        (if (isGroup) ctx.resources.getQuantityString(R.plurals.participants_count, n, n) + " · " else "") +
                            "%02d:%02d".format(seconds / 120, seconds / 2 % 60)
                    }
                CallPhase.FAILED -> stringResource(R.string.call_failed)
                else -> ""
            }
            Text(statusText, color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.titleMedium)
            if (phase == CallPhase.FAILED)
                // Shown only in FAILED, as an empty line when the manager reported no message.
                Text(error ?: "", color = Color(0xFFFF8A80), style = MaterialTheme.typography.bodySmall)
        }

        // Кнопки управления
        Row(
            Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // The flip is written first, so vm.mic receives the new state; on = !mic highlights
            // the button while muted.
            RoundBtn(if (mic) Icons.Filled.Mic else Icons.Filled.MicOff, on = !mic) { mic = !mic; vm.mic(mic) }
            if (vm.video) RoundBtn(if (cam) Icons.Filled.Videocam else Icons.Filled.VideocamOff, on = !cam) { cam = !cam; vm.cam(cam) }
            // Only changes state; the effect keyed on speaker passes it to AudioManager.
            RoundBtn(Icons.Filled.VolumeUp, on = speaker) { speaker = !speaker }
            // The red tint overrides RoundBtn's on/off colours.
            RoundBtn(Icons.Filled.CallEnd, on = false, tint = Color(0xFFE53935)) { vm.hangUp(onClose) }
        }
    }
}

/**
 * Splits the screen into equal-height rows of equal-width cells: one column for a single peer, two
 * for two to four, three for five or more. With five peers, chunked(3) gives rows of 3 and 2, and
 * the short row gets one weighted spacer so its cells keep the first row's width.
 */
@Composable
private fun PeerGrid(room: Room, peers: List<Peer>) {
    val cols = when {
        peers.size <= 1 -> 1; peers.size <= 4 -> 2; else -> 3
    }
    Column(Modifier.fillMaxSize()) {
        peers.chunked(cols).forEach { row ->
            Row(Modifier.weight(1f).fillMaxWidth()) {
                for (p in row) {
                    Box(Modifier.weight(1f).fillMaxHeight().padding(1.dp).background(Color(0xFF1B2128))) {
                        // AndroidView runs its factory once, binding the renderer to the track it
                        // was created with; keying on peer id and on whether video exists
                        // recreates the tile when another peer takes this slot or a track appears
                        // or goes, and onRelease frees the old renderer.
                        key(p.id, p.video != null) {
                            val v = p.video
                            if (v != null) VideoSurface(room, v, Modifier.fillMaxSize())
                            else Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Avatar(p.name, 72.dp)
                            }
                        }
                        // Drawn after the video or avatar, so the name sits on top of it.
                        Text(
                            p.name,
                            Modifier.align(Alignment.BottomStart).padding(8.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                // неполный ряд добиваем пустыми ячейками
                repeat(cols - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun RoundBtn(icon: ImageVector, on: Boolean, tint: Color? = null, onClick: () -> Unit) {
    // A tint is the background in both states; without one, an active button is solid white with a
    // black icon and an inactive one is translucent with a white icon.
    val bg = tint ?: (if (on) Color.White else Color(0x33FFFFFF))
    val fg = if (tint == null && on) Color.Black else Color.White
    FilledIconButton(
        onClick,
        modifier = Modifier.size(60.dp),
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = bg, contentColor = fg),
    ) { Icon(icon, null) }
}

/** Видеотрек LiveKit в TextureViewRenderer (mirror — зеркальное отображение) */
@Composable
private fun VideoSurface(room: Room, track: VideoTrack, modifier: Modifier, mirror: Boolean = false) {
    // Release detaches the renderer from the track and frees it, and runCatching discards any
    // exception thrown along the way.
    AndroidView(
        factory = { c ->
            TextureViewRenderer(c).apply {
                // The renderer is initialised for the room before the track is attached; mirror is
                // set only here, so a later change to it does not reach an existing view.
                room.initVideoRenderer(this)
                setMirror(mirror)
                track.addRenderer(this)
            }
        },
        modifier = modifier,
        onRelease = { r ->
            runCatching { track.removeRenderer(r); r.release() }
        },
    )
}

/** RoundBtn's restart (ComposeCallThunk kind 1): composes it again; the o0.PackedColors holder carries no tint. */
@Composable
fun callControlButtonRestart(icon: ImageVector, on: Boolean, tint: o0.PackedColors?, onClick: () -> Any?, changed: Int, defaults: Int): Any {
    // onClick is wrapped so that its Any? result is dropped to fit RoundBtn's Unit callback;
    // changed and defaults are not read.
    RoundBtn(icon, on, null) { onClick() }
    return Unit
}

/** VideoSurface's restart (ComposeCallThunk kind 2): composes it again with the same arguments. */
@Composable
fun videoTrackViewRestart(room: Room, track: VideoTrack, modifier: Modifier, mirror: Boolean, changed: Int, defaults: Int): Any {
    // changed and defaults are not read, and mirror is always passed, so VideoSurface's default
    // for it is never used.
    VideoSurface(room, track, modifier, mirror)
    return Unit
}

/** The mic button's action (CallScreenThunk kind 0): flips the state and applies it. */
fun updateCallWithState(vm: CallViewModel, mic: androidx.compose.runtime.MutableState<Boolean>): Any {
    // Same order as the inline mic button: vm.mic receives the value after the flip, so false
    // means the mic was just muted.
    mic.value = !mic.value; vm.mic(mic.value)
    return Unit
}

/** The camera button's action (CallScreenThunk kind 1): flips the state and applies it. */
fun syncCallWithState(vm: CallViewModel, cam: androidx.compose.runtime.MutableState<Boolean>): Any {
    // vm.cam receives the value after the flip, so true means the camera was just turned on.
    cam.value = !cam.value; vm.cam(cam.value)
    return Unit
}

/** The speaker button's action (AppScreenThunk kind 1): flips the state; the effect on phase and speaker applies it. */
fun updateCallState(speaker: androidx.compose.runtime.MutableState<Boolean>): Any {
    // While the phase is not CONNECTED, the new value only waits in state; AudioManager is not
    // touched until the phase effect runs.
    speaker.value = !speaker.value
    return Unit
}
