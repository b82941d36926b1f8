/*
 * Renders one chat conversation in Compose from the flows of ChatViewModel. Messages come newest
 * first and go into a reversed LazyColumn, with date chips, bubbles, system lines and call lines,
 * and the screen also holds a composer bar, attachment pickers, voice recording, a media viewer
 * and a delete-for-everyone dialog. ChatScreenSimple keeps all screen state in local variables.
 * ChatScreen keeps the same state in State holders and passes them to helper objects such as
 * ChatBottomBar and ChatScreenContent. Both load the draft on first composition and save it on
 * dispose, and both clear the new-messages counter once the list is back at its newest item.
 */
package vn.ua.messenger.ui

import android.Manifest
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf as stateOf
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import vn.ua.messenger.data.AppSettings
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.MediaItem
import vn.ua.messenger.data.MediaRepository
import vn.ua.messenger.data.MessageEntity
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Draws one message, right-aligned in primary colours when outgoing and left-aligned in surface
 * colours when incoming. The caller owns the open state of the long-press menu through menuOpen
 * and onMenu, so it can keep at most one bubble's menu open at a time. A deleted message keeps its
 * time row but loses its quote, media, text, status icon and sender name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Bubble(
    m: MessageEntity,
    group: Boolean,
    vm: ChatViewModel,
    play: PlayState,
    menuOpen: Boolean,
    onMenu: (Boolean) -> Unit,
    onReply: () -> Unit,
    onCopy: () -> Unit,
    onDelete: () -> Unit,
    onDeleteForAll: () -> Unit,
    onRetry: () -> Unit,
    onOpen: (MediaItem) -> Unit,
) {
    // The outgoing flag drives alignment, colours, which corner is sharp, whether the status icon
    // shows and whether delete-for-everyone is offered.
    val out = m.outgoing
    val ctx = LocalContext.current
    val bg = if (out) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
    val fg = if (out) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
    // Keyed on mediaJson, so the attachment list is parsed again only when that JSON changes, not
    // on every recomposition.
    val media = remember(m.mediaJson) { vm.parseMedia(m.mediaJson) }
    // This one lambda goes to the bubble surface and to every media tile and row, so a long press
    // anywhere on the message opens the same menu. It is rebuilt only when onMenu changes
    // identity.
    val onLong = remember(onMenu) { { onMenu(true) } }
    // Only messages the server has accepted can be removed for everyone
    val canDeleteForAll = out && m.cid != null && !m.deleted &&
        listOf("sent", "delivered", "read").contains(m.status)

    // The full-width row pushes the bubble column to the end for outgoing messages and to the
    // start for incoming ones.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = if (out) Arrangement.End else Arrangement.Start,
    ) {
        // The 300dp cap makes long text wrap instead of stretching the bubble across the screen.
        Column(
            Modifier.widthIn(max = 300.dp),
            horizontalAlignment = if (out) Alignment.End else Alignment.Start,
        ) {
            Box {
                // The arguments run top-start, top-end, bottom-end, bottom-start. An outgoing
                // bubble gets a 4dp bottom-end corner and an incoming one a 4dp bottom-start
                // corner, with the other three corners at 18dp.
                val corner = 18.dp
                val shape = RoundedCornerShape(
                    corner,
                    corner,
                    if (out) 4.dp else corner,
                    if (out) corner else 4.dp,
                )
                // Tapping does nothing because onClick is empty. Only a long press reacts, and it
                // opens the menu.
                Surface(
                    modifier = Modifier.combinedClickable(onLongClick = onLong, onClick = {}),
                    shape = shape,
                    color = bg,
                ) {
                    // Only the first attachment's kind is checked. When it is a photo or video,
                    // the horizontal padding drops to 4dp so images nearly fill the bubble; text
                    // and other media keep 12dp.
                    Column(
                        Modifier.padding(
                            horizontal = if (media.isNotEmpty() && listOf("photo", "video").contains(media[0].kind)) 4.dp else 12.dp,
                            vertical = 8.dp,
                        )
                    ) {
                        // Sender names appear only in group chats and only on incoming messages
                        // that are not deleted.
                        if (group && !out && !m.deleted) {
                            Text(
                                m.senderName,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        // A deleted message shows only the italic placeholder, and the whole else
                        // branch (quote, media, text) is skipped.
                        if (m.deleted) {
                            Text(
                                stringResource(R.string.message_deleted),
                                color = fg.copy(alpha = 0.7f),
                                fontStyle = FontStyle.Italic,
                            )
                        } else {
                            // The quote appears whenever replyCid is set. A missing name or text
                            // is drawn as an empty string.
                            if (m.replyCid != null) {
                                Quote(m.replyName ?: "", m.replyText ?: "", fg)
                            }
                            if (media.isNotEmpty()) {
                                MediaContent(media, vm, play, onOpen, onLong, fg)
                            }
                            val text = m.text
                            // Null or empty text draws nothing, so a media-only message has no
                            // blank line under the media.
                            if (!text.isNullOrEmpty()) {
                                Text(text, color = fg)
                            }
                        }
                        // The time and status row sits at the end edge of the bubble's content.
                        Row(
                            Modifier.align(Alignment.End).padding(top = 2.dp, end = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                formatTime(ctx, m.createdAt),
                                color = fg.copy(alpha = 0.7f),
                                style = MaterialTheme.typography.labelSmall,
                            )
                            // Only outgoing messages that are not deleted carry a delivery marker.
                            // Its error mark calls the same onRetry as the line below the bubble.
                            if (out && !m.deleted) {
                                Spacer(Modifier.width(4.dp))
                                StatusIcon(m.status, fg, onRetry)
                            }
                        }
                    }
                }
                // The menu sits in the same Box as the Surface, so it opens at the bubble. Each
                // item first closes the menu with onMenu(false) and then runs its action.
                DropdownMenu(expanded = menuOpen, onDismissRequest = { onMenu(false) }) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.reply)) },
                        onClick = { onMenu(false); onReply() },
                    )
                    // Copy is offered only when there is text to copy.
                    if (!m.text.isNullOrEmpty()) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.copy)) },
                            onClick = { onMenu(false); onCopy() },
                        )
                    }
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete)) },
                        onClick = { onMenu(false); onDelete() },
                    )
                    // Delete-for-everyone appears only under the canDeleteForAll rule above. A
                    // pending or failed message, or one with no cid, never shows it.
                    if (canDeleteForAll) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.delete_for_all)) },
                            onClick = { onMenu(false); onDeleteForAll() },
                        )
                    }
                }
            }
            // A status of exactly "failed" adds a tappable retry line under the bubble. The same
            // status also falls into StatusIcon's error branch.
            if (m.status == "failed") {
                Text(
                    stringResource(R.string.not_sent_tap_retry),
                    Modifier.clickable(onClick = onRetry),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * A centred, muted label for messages of kind "call". It has no bubble, no menu and no long press.
 */
@Composable
internal fun CallLine(text: String) {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * The full chat screen with every piece of state held in local remembered variables. Its view
 * model comes from viewModel(), while ChatScreen uses hiltViewModel().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreenSimple(
    onBack: () -> Unit,
    onInfo: () -> Unit,
    onCall: (Boolean) -> Unit,
    onJoinCall: () -> Unit,
    vm: ChatViewModel = viewModel(),
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val settings by vm.store.settings.collectAsState()
    val verify by vm.verifyState.collectAsState()
    // KEY_CHANGED and NEW_DEVICE both count as a warning. Either one adds the warning icon to the
    // title and a tappable SystemLine to the bottom bar, and both open onInfo.
    val verifyWarn = verify == CryptoManager.VerifyState.KEY_CHANGED ||
        verify == CryptoManager.VerifyState.NEW_DEVICE
    val conv by vm.conversation.collectAsState()
    val msgs by vm.messages.collectAsState()
    val progress by vm.progress.collectAsState()
    val error by vm.error.collectAsState()
    val sendError by vm.sendError.collectAsState()
    val recording by vm.recording.collectAsState()
    val blockedOther by vm.blockedOther.collectAsState()
    val callCount by vm.callCount.collectAsState()
    val torOn by vm.torEnabled.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Voice playback state is shared by all bubbles. VoiceRow shows progress only for the item
    // whose id matches play.id.
    val play by vm.voice.state.collectAsState()
    val listState = rememberLazyListState()
    // The list is reversed: item 0 is the newest message
    val atBottom by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    // Counts incoming messages that arrived while the list was scrolled away from the newest item.
    // A value above zero shows the floating badge.
    var newBelow by remember { mutableIntStateOf(0) }
    // The localId of the newest message as of the last check. It marks where counting of new
    // arrivals stops.
    var prevTop by remember { mutableStateOf<Long?>(null) }
    // Stays false until the first non-empty list has been seen, so the initial load is not counted
    // as new messages.
    var listReady by remember { mutableStateOf(false) }

    // Runs each time a different message becomes the newest. Example: prevTop is 10, the user has
    // scrolled up, and the list becomes [13, 12, 11, 10, …] where 13 and 11 are incoming text and
    // 12 is outgoing. takeWhile stops at 10 and keeps [13, 12, 11], and the count of incoming,
    // non-call, non-system messages adds 2 to newBelow.
    LaunchedEffect(msgs.firstOrNull()?.localId) {
        // An empty list returns early without setting listReady, so the first non-empty list is
        // still treated as the initial load.
        val top = msgs.firstOrNull() ?: return@LaunchedEffect
        if (!listReady) {
            listReady = true
            prevTop = top.localId
            return@LaunchedEffect
        }
        val before = prevTop
        prevTop = top.localId
        // The user's own message that was just queued clears the counter and scrolls the list to
        // the newest item, even when the list was scrolled up.
        if (top.outgoing && top.status == "pending") {
            newBelow = 0
            listState.animateScrollToItem(0)
        } else if (!atBottom && before != null) {
            // Count incoming messages that arrived above the previous newest one
            newBelow += msgs.takeWhile { it.localId != before }
                .count { !it.outgoing && it.kind != "call" && it.kind != "system" }
        }
    }
    // Returning to the newest item, by scrolling or by the badge, clears the counter.
    LaunchedEffect(atBottom) {
        if (atBottom) newBelow = 0
    }

    // The composer's text. A non-blank value swaps the mic button for the send button.
    var text by remember { mutableStateOf("") }
    // onDispose below was captured at first composition. Reading through this updated state gives
    // it the text as it is at dispose time instead of the initial empty string.
    val latestText by rememberUpdatedState(text)
    // The draft is loaded once. It is applied only if the field is still empty, so a slow load
    // does not overwrite what the user has already typed.
    LaunchedEffect(Unit) {
        val draft = vm.loadDraft()
        if (text.isEmpty()) text = draft
    }
    // Saves whatever is in the composer when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { vm.saveDraft(latestText) }
    }
    // Keyed on the conversation type, so it restarts when the conversation loads or changes type.
    // For a group, watchGroup runs while the lifecycle is at least STARTED, is cancelled on stop
    // and starts again on the next start. Other types launch nothing.
    LaunchedEffect(conv?.type) {
        if (conv?.type == "group") {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { vm.watchGroup() }
        }
    }
    // watchChat runs for every conversation type, under the same stop and restart rule as the
    // group watcher.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { vm.watchChat() }
    }

    var attachMenu by remember { mutableStateOf(false) }
    // Holds the localId of the bubble whose menu is open, or null. Only one menu can be open
    // because there is only one slot.
    var menuFor by remember { mutableStateOf<Long?>(null) }
    // The message the next send replies to. Every send path passes vm.replyRef of it and then sets
    // it back to null.
    var replyTo by remember { mutableStateOf<MessageEntity?>(null) }
    // The message waiting for delete-for-everyone confirmation. While it is set, the dialog at the
    // bottom of the screen is shown.
    var deleteTarget by remember { mutableStateOf<MessageEntity?>(null) }
    // The attachment together with its resolved local file. A non-null value opens the full-screen
    // viewer.
    var viewer by remember { mutableStateOf<Pair<MediaItem, File>?>(null) }
    var opening by remember { mutableStateOf(false) }
    var openError by remember { mutableStateOf<String?>(null) }
    var recSecs by remember { mutableIntStateOf(0) }

    // vm.onResume is called on every ON_RESUME event, including the first one.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { vm.onResume() }

    // Keyed on recording. When recording turns true, the counter restarts at 0 and rises once per
    // delay(1000). When it turns false, the effect restarts, sets the counter to 0 and skips the
    // loop.
    LaunchedEffect(recording) {
        recSecs = 0
        while (recording) {
            delay(1000L)
            recSecs += 1
        }
    }

    // Returns an empty list when the picker is cancelled. In that case nothing is sent and the
    // pending reply stays in place.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            vm.sendMedia(uris, replyTo?.let { vm.replyRef(it) })
            replyTo = null
        }
    }
    // Returns a single content Uri of any type, or null on cancel. The Uri is sent through the
    // same sendMedia path as a one-item list.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            vm.sendMedia(listOf(uri), replyTo?.let { vm.replyRef(it) })
            replyTo = null
        }
    }
    // A granted permission starts recording. A denial writes the mic_denied text into vm.error,
    // which the bottom bar shows.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            vm.startRecording()
        } else {
            vm.error.value = ctx.getString(R.string.mic_denied)
        }
    }

    // Launched in the screen's coroutine scope, so it is cancelled if the screen leaves
    // composition. The opening flag drives the centred spinner, and any earlier open error is
    // cleared before each attempt.
    fun open(item: MediaItem) {
        scope.launch {
            opening = true
            openError = null
            try {
                // Resolves the attachment to a local File. Any exception it throws falls into the
                // catch and is shown as openError.
                val file = vm.file(item)
                if (item.kind == "file") {
                    // A generic file opens in another app only if safeViewMime returns a type. A
                    // null result throws AppException with the open_blocked text, which the catch
                    // turns into the visible error.
                    val mime = MediaRepository.safeViewMime(item.mime, item.name)
                        ?: throw AppException("blocked", ctx.getString(R.string.open_blocked))
                    // FileProvider builds a content Uri under the authority packageName +
                    // ".files". Together with FLAG_GRANT_READ_URI_PERMISSION, this lets the chosen
                    // app read the file without access to the raw path.
                    val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, mime)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The chooser title is the file name cut to at most 80 characters. A null name
                    // gives a chooser with no title.
                    ctx.startActivity(Intent.createChooser(intent, item.name?.take(80)))
                } else {
                    // Photos, videos and any other non-"file" kind open in the in-app viewer.
                    viewer = item to file
                }
            } catch (e: Exception) {
                openError = errText(e)
            }
            // Runs after either the success path or the catch, so the spinner always clears once
            // the attempt ends.
            opening = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        Modifier.clickable(onClick = onInfo),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title row is clickable and opens the conversation info through
                        // onInfo. A missing conversation shows an empty title.
                        Text(conv?.title ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
                        if (verifyWarn) {
                            Spacer(Modifier.width(6.dp))
                            Icon(
                                Icons.Filled.Warning,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error,
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (torOn) {
                        Icon(Icons.Filled.Lock, contentDescription = null, Modifier.size(18.dp))
                    }
                    IconButton(onClick = { onCall(false) }) {
                        Icon(Icons.Filled.Call, contentDescription = null)
                    }
                    IconButton(onClick = { onCall(true) }) {
                        Icon(Icons.Filled.Videocam, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            Column(Modifier.fillMaxWidth().navigationBarsPadding().imePadding()) {
                // Shown only while vm.progress is non-null. The progress value goes straight to
                // the indicator.
                progress?.let { value ->
                    LinearProgressIndicator(progress = { value }, modifier = Modifier.fillMaxWidth())
                }
                // Only one error line is shown, in this order of precedence. Example: if both
                // sendError and error are set, only sendError appears until it is cleared.
                val problem = openError ?: sendError ?: error
                if (problem != null) {
                    Text(
                        problem,
                        Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                if (verifyWarn) {
                    SystemLine(stringResource(R.string.keys_changed), onInfo)
                }
                // The reply preview above the composer. Its close button drops the reply without
                // sending anything.
                replyTo?.let { r ->
                    Row(
                        Modifier.padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(Modifier.weight(1f)) {
                            Quote(r.senderName, r.text ?: "", MaterialTheme.colorScheme.onSurface)
                        }
                        IconButton(onClick = { replyTo = null }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
                when {
                    // The branches are checked in order: a blocked notice replaces everything,
                    // even during recording, and recording replaces the text composer.
                    blockedOther -> Text(
                        stringResource(R.string.blocked_notice),
                        Modifier.fillMaxWidth().padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // While recording, the row shows the elapsed time from recSecs. Its only
                    // button sends the recording through vm.stopRecording.
                    recording -> Row(
                        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Mic, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                        Spacer(Modifier.width(8.dp))
                        Text(formatDur(recSecs * 1000L))
                        Spacer(Modifier.weight(1f))
                        IconButton(onClick = { vm.stopRecording() }) {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    }
                    else -> Row(
                        Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box {
                            IconButton(onClick = { attachMenu = true }) {
                                Icon(Icons.Filled.AttachFile, contentDescription = null)
                            }
                            DropdownMenu(expanded = attachMenu, onDismissRequest = { attachMenu = false }) {
                                DropdownMenuItem(
                                    text = { Text(stringResource(R.string.attach_media)) },
                                    onClick = { attachMenu = false; pickMedia.launch("image/*") },
                                )
                                DropdownMenuItem(
                                    text = { Text(stringResource(R.string.attach_file)) },
                                    onClick = { attachMenu = false; pickFile.launch("*/*") },
                                )
                            }
                        }
                        TextField(
                            value = text,
                            onValueChange = { text = it },
                            modifier = Modifier.weight(1f),
                        )
                        // Whitespace-only input counts as blank and shows the mic. The send path
                        // therefore always has visible text, which it trims, so "  hi " is sent as
                        // "hi" and the field and reply are then cleared.
                        if (text.isBlank()) {
                            IconButton(onClick = { micPermission.launch(Manifest.permission.RECORD_AUDIO) }) {
                                Icon(Icons.Filled.Mic, contentDescription = null)
                            }
                        } else {
                            IconButton(onClick = {
                                vm.send(text.trim(), replyTo?.let { vm.replyRef(it) })
                                text = ""
                                replyTo = null
                            }) {
                                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                            }
                        }
                    }
                }
            }
        },
    ) { padding ->
        val clipboard = LocalClipboardManager.current
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Items are keyed by localId, so per-item state such as a PhotoTile's loaded file
            // stays with its message when new messages are inserted at index 0.
            LazyColumn(Modifier.fillMaxSize(), state = listState, reverseLayout = true) {
                itemsIndexed(msgs, key = { _, m -> m.localId }) { i, m ->
                    Column(Modifier.padding(horizontal = 8.dp, vertical = 2.dp)) {
                        // Because the list is newest first, the next index holds the older
                        // neighbour. A chip is drawn above a message when it is the oldest one
                        // loaded or its local day differs from that neighbour's. Example: item 0
                        // is from today and item 1 from yesterday, so item 0 gets the today chip.
                        val older = msgs.getOrNull(i + 1)
                        if (older == null || !sameDay(m.createdAt, older.createdAt)) {
                            DateChip(dayLabel(m.createdAt))
                        }
                        // System and call messages are not bubbles and cannot be replied to,
                        // copied or deleted from this list.
                        when (m.kind) {
                            "system" -> SystemLine(m.text ?: "", onInfo)
                            "call" -> CallLine(m.text ?: "")
                            else -> Bubble(
                                m = m,
                                group = conv?.type == "group",
                                vm = vm,
                                play = play,
                                menuOpen = menuFor == m.localId,
                                onMenu = { show -> menuFor = if (show) m.localId else null },
                                onReply = { replyTo = m },
                                onCopy = { clipboard.setText(AnnotatedString(m.text ?: "")) },
                                onDelete = { vm.delete(m) },
                                onDeleteForAll = { deleteTarget = m },
                                onRetry = { vm.retry(m) },
                                onOpen = { item -> open(item) },
                            )
                        }
                    }
                }
            }
            // A banner appears at the top of the list whenever callCount is positive. It shows the
            // count, and tapping it calls onJoinCall.
            if (callCount > 0) {
                Surface(
                    Modifier.align(Alignment.TopCenter).padding(8.dp).clickable(onClick = onJoinCall),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer,
                ) {
                    Row(
                        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Call, contentDescription = null, Modifier.size(18.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(callCount.toString())
                    }
                }
            }
            // The badge shows how many unseen messages arrived. Tapping it animates the list back
            // to index 0, and the atBottom effect then resets the counter.
            if (newBelow > 0) {
                SmallFloatingActionButton(
                    onClick = { scope.launch { listState.animateScrollToItem(0) } },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp),
                ) {
                    Text(newBelow.toString())
                }
            }
            // Drawn over the list while open() is resolving a file.
            if (opening) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }

    // Drawn after the Scaffold so the viewer dialog sits above the whole screen. Closing it clears
    // viewer.
    viewer?.let { (item, file) ->
        MediaViewer(item, file, onClose = { viewer = null })
    }

    // The confirm button calls vm.deleteForAll for the stored message and then clears the target.
    // Dismissing or cancelling only clears it.
    deleteTarget?.let { target ->
        AlertDialog(
            onDismissRequest = { deleteTarget = null },
            confirmButton = {
                TextButton(onClick = {
                    vm.deleteForAll(target)
                    deleteTarget = null
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteTarget = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.delete_for_all)) },
            text = { Text(stringResource(R.string.delete_for_all_confirm)) },
        )
    }
}

/**
 * A centred rounded label drawn above the first message of each local day, as decided by sameDay
 * in the list.
 */
@Composable
internal fun DateChip(label: String) {
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Text(
                label,
                Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Picks the layout from the first attachment's kind only. The photo branch draws every item, while
 * the video, voice and file branches draw media[0] alone.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaContent(
    media: List<MediaItem>,
    vm: ChatViewModel,
    play: PlayState,
    onOpen: (MediaItem) -> Unit,
    onLong: () -> Unit,
    fg: Color,
) {
    val ctx = LocalContext.current
    when (media[0].kind) {
        "photo" -> Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Photos go in rows of two. A single photo gets a 260dp tile. Three photos give rows
            // of 2 and 1 with 134dp tiles, so a full row is 134 + 2 + 134 = 270dp, inside the
            // 292dp left in a 300dp bubble with 4dp padding on each side.
            media.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    row.forEach { item ->
                        PhotoTile(item, vm, if (media.size == 1) 260.dp else 134.dp, onOpen, onLong)
                    }
                }
            }
        }
        "video" -> Box(
            Modifier
                .size(220.dp, 140.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.Black)
                .combinedClickable(onLongClick = onLong, onClick = { onOpen(media[0]) }),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null, Modifier.size(48.dp), tint = Color.White)
            Text(
                "MP4 \u00b7 " + humanSize(ctx, media[0].size),
                Modifier.align(Alignment.BottomStart).padding(8.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        "voice" -> VoiceRow(media[0], play, fg, onPlay = { vm.playVoice(media[0]) }, onLong = onLong)
        else -> Row(
            Modifier
                .combinedClickable(onLongClick = onLong, onClick = { onOpen(media[0]) })
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.InsertDriveFile, contentDescription = null, tint = fg)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(media[0].name ?: "file", color = fg, maxLines = 1)
                Text(
                    humanSize(ctx, media[0].size),
                    color = fg.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * A full-screen black dialog. usePlatformDefaultWidth = false lets it span the whole width. Videos
 * play in VideoPlayer and everything else is shown as an image scaled to fit. Back, outside taps
 * and the close button all call onClose.
 */
@Composable
private fun MediaViewer(item: MediaItem, file: File, onClose: () -> Unit) {
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onClose,
        properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            Modifier.fillMaxSize().background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            if (item.kind == "video") {
                VideoPlayer(file, Modifier.fillMaxSize())
            } else {
                AsyncImage(
                    model = file,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * A square thumbnail that resolves its file asynchronously, keyed on item.id. It shows a small
 * spinner until the file is known and then a centre-cropped image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PhotoTile(
    item: MediaItem,
    vm: ChatViewModel,
    size: Dp,
    onOpen: (MediaItem) -> Unit,
    onLong: () -> Unit,
) {
    val file by produceState<File?>(initialValue = null, item.id) {
        // runCatching turns a failed load into null, which draws the same as a load still in
        // progress.
        value = runCatching { vm.file(item) }.getOrNull()
    }
    Box(
        Modifier
            .size(size)
            .clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.outlineVariant)
            .combinedClickable(onLongClick = onLong, onClick = { onOpen(item) }),
        contentAlignment = Alignment.Center,
    ) {
        if (file == null) {
            CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
            AsyncImage(
                model = file,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * A reply quote: a thin vertical bar beside the sender name and up to two lines of text,
 * ellipsised after that.
 */
@Composable
private fun Quote(name: String, text: String, fg: Color) {
    // IntrinsicSize.Min gives the row the height of its text column, which lets the bar's
    // fillMaxHeight match that text instead of growing without limit.
    Row(Modifier.padding(bottom = 6.dp).height(IntrinsicSize.Min)) {
        Box(
            Modifier
                .width(3.dp)
                .fillMaxHeight()
                .background(fg.copy(alpha = 0.6f))
        )
        Spacer(Modifier.width(6.dp))
        Column {
            Text(
                name,
                color = fg,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text,
                color = fg.copy(alpha = 0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Outgoing-message delivery marker: a clock while sending, a single check once sent,
 *  a double check once delivered or read, and a tappable error mark otherwise. */
@Composable
private fun StatusIcon(status: String, fg: Color, onRetry: () -> Unit) {
    // Only the exact values "pending", "sent", "delivered" and "read" get their own icons. Any
    // other status, "failed" included, draws the clickable error mark that calls onRetry. The
    // "read" check uses a fixed colour instead of the faded foreground.
    val tint = fg.copy(alpha = 0.7f)
    when (status) {
        "pending" -> Icon(Icons.Filled.Schedule, contentDescription = null, Modifier.size(12.dp), tint = tint)
        "sent" -> Icon(Icons.Filled.Check, contentDescription = null, Modifier.size(13.dp), tint = tint)
        "delivered" -> Icon(Icons.Filled.DoneAll, contentDescription = null, Modifier.size(15.dp), tint = tint)
        "read" -> Icon(
            Icons.Filled.DoneAll,
            contentDescription = null,
            Modifier.size(15.dp),
            tint = Color(0xFFA5F3C0),
        )
        else -> Icon(
            Icons.Filled.ErrorOutline,
            contentDescription = null,
            Modifier.size(13.dp).clickable(onClick = onRetry),
            tint = MaterialTheme.colorScheme.errorContainer,
        )
    }
}

/**
 * A clickable warning chip in error-container colours. It is used for system messages in the list
 * and for the key-change banner in the bottom bar.
 */
@Composable
internal fun SystemLine(text: String, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            Modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.Warning,
                    contentDescription = null,
                    Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * One voice message's play control, bar and time. It follows the shared player only when the
 * player's item id equals this item's id.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VoiceRow(
    item: MediaItem,
    play: PlayState,
    fg: Color,
    onPlay: () -> Unit,
    onLong: () -> Unit,
) {
    val current = play.id == item.id
    // The player's duration is used once it is positive. Before that, or for any other item, the
    // stored duration is shown.
    val dur = if (current && play.dur > 0L) play.dur else item.dur
    // Position over duration, clamped to 0..1. Example: pos 3000 and dur 12000 give 0.25. An item
    // that is not current shows an empty bar.
    val progress = if (current && play.dur > 0L) (play.pos.toFloat() / play.dur).coerceIn(0f, 1f) else 0f
    Row(
        Modifier
            .width(210.dp)
            .combinedClickable(onLongClick = onLong, onClick = onPlay)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            if (current && play.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.voice_message),
            Modifier.size(36.dp),
            tint = fg,
        )
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = fg,
                trackColor = fg.copy(alpha = 0.3f),
            )
            Spacer(Modifier.height(4.dp))
            // While this item is playing, the label shows the current position. Otherwise,
            // including when paused partway, it shows the full duration.
            Text(
                if (current && play.playing) formatDur(play.pos) else formatDur(dur),
                color = fg.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Turns a timestamp into a day label in the device's time zone: the today string, the yesterday
 * string, the day and month name for the current year, or the day, month and year for other years.
 * It is composable because it reads string resources.
 */
@Composable
internal fun dayLabel(millis: Long): String {
    val zone = ZoneId.systemDefault()
    val date = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
    val today = LocalDate.now(zone)
    return when (date) {
        today -> stringResource(R.string.date_today)
        today.minusDays(1) -> stringResource(R.string.date_yesterday)
        else -> date.format(
            DateTimeFormatter.ofPattern(if (date.year == today.year) "d MMMM" else "d MMMM yyyy", Locale.getDefault())
        )
    }
}

/**
 * Compares calendar dates in the device's time zone, not 24-hour spans. Two timestamps one hour
 * apart on either side of local midnight give false.
 */
internal fun sameDay(a: Long, b: Long): Boolean {
    val zone = ZoneId.systemDefault()
    return Instant.ofEpochMilli(a).atZone(zone).toLocalDate() ==
        Instant.ofEpochMilli(b).atZone(zone).toLocalDate()
}

/**
 * The chat screen as the route opens it: the top bar (ChatTopBarTitle..9_3), the message list
 * (MessageItem, NewBelowButton, JoinCallContent), the bottom bar (ChatBottomBar), the media viewer
 * and the delete-for-everyone confirmation. Call status is polled while the screen is started
 * (CallStatusRefresh) and the verification state rechecked on every resume (VerifyStateRefresh).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    onBack: () -> Unit,
    onInfo: () -> Unit,
    onCall: (Boolean) -> Unit,
    onJoinCall: () -> Unit,
    vm: ChatViewModel = hiltViewModel(),
) {
    // Unlike ChatScreenSimple, each value is kept as a State or MutableState holder and handed
    // whole to the helper objects below, so they receive the holders rather than snapshots of the
    // values.
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val settings = vm.store.settings.collectAsState()
    val verify = vm.verifyState.collectAsState()
    val conv = vm.conversation.collectAsState()
    val msgs = vm.messages.collectAsState()
    val progress = vm.progress.collectAsState()
    val error = vm.error.collectAsState()
    val sendError = vm.sendError.collectAsState()
    val recording = vm.recording.collectAsState()
    val blockedOther = vm.blockedOther.collectAsState()
    val callCount = vm.callCount.collectAsState()
    val torOn = vm.torEnabled.collectAsState()
    val play = vm.voice.state.collectAsState()
    val listState = rememberLazyListState()
    val atBottom = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    val newBelow = remember { mutableIntStateOf(0) }
    val text = remember { stateOf("") }
    val textNow = rememberUpdatedState(text.value)
    val attachMenu = remember { stateOf(false) }
    val menuFor = remember { stateOf<Long?>(null) }
    val reply = remember { stateOf<MessageEntity?>(null) }
    val confirmAll = remember { stateOf<MessageEntity?>(null) }
    // Holds only the attachment. Its local file is resolved again where the viewer is drawn.
    val viewer = remember { stateOf<MediaItem?>(null) }
    val opening = remember { stateOf(false) }
    val openError = remember { stateOf<String?>(null) }
    val recSecs = remember { mutableIntStateOf(0) }
    // Same rule as verifyWarn in ChatScreenSimple: a changed key or a new device both raise the
    // alert.
    val keyAlert = verify.value == CryptoManager.VerifyState.KEY_CHANGED ||
        verify.value == CryptoManager.VerifyState.NEW_DEVICE

    // As in ChatScreenSimple, the draft is applied only if nothing has been typed yet.
    LaunchedEffect(Unit) {
        val draft = vm.loadDraft()
        if (text.value.isEmpty()) text.value = draft
    }
    // textNow carries the latest composer text, so the dispose effect from ChatScreenDisposeEffect
    // sees the text as it is when the screen leaves.
    DisposableEffect(Unit) { ChatScreenDisposeEffect(vm, textNow) }
    // Both helpers run only while the lifecycle is at least STARTED or RESUMED. Each is cancelled
    // when the screen drops below that state and launched again when it returns.
    LaunchedEffect(Unit) { lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, CallStatusRefresh(vm)) }
    LaunchedEffect(Unit) { lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, VerifyStateRefresh(vm)) }
    LaunchedEffect(conv.value?.type) {
        if (conv.value?.type == "group") {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { vm.watchGroup() }
        }
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { vm.onResume() }
    // This version adds 1 for each change of the newest message while scrolled up, whatever the
    // sender or kind, instead of counting the arrivals. Example: three messages arriving in one
    // update raise the badge by 1.
    LaunchedEffect(msgs.value.firstOrNull()?.localId) {
        val top = msgs.value.firstOrNull() ?: return@LaunchedEffect
        if (top.outgoing && top.status == "pending") listState.animateScrollToItem(0)
        else if (!atBottom.value) newBelow.intValue += 1
    }
    LaunchedEffect(atBottom.value) { if (atBottom.value) newBelow.intValue = 0 }
    // The recording timer follows the same reset-and-tick rule as in ChatScreenSimple.
    LaunchedEffect(recording.value) {
        recSecs.intValue = 0
        while (recording.value) {
            delay(1000L)
            recSecs.intValue += 1
        }
    }

    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            vm.sendMedia(uris, reply.value?.let { vm.replyRef(it) })
            reply.value = null
        }
    }
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            vm.sendMedia(listOf(uri), reply.value?.let { vm.replyRef(it) })
            reply.value = null
        }
    }
    // A denial puts the mic_denied text into vm.error for the bottom bar to show.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) vm.startRecording() else vm.error.value = ctx.getString(R.string.mic_denied)
    }
    // Wraps the tor flag in derived state for the top bar actions.
    val torOnNow = remember { derivedStateOf { torOn.value } }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { ChatTopBarTitle(onInfo, vm, conv, verify).invoke() },
                navigationIcon = { ChatTopBarBackButton(onBack).invoke() },
                actions = { with(ChatTopBarActions(torOnNow, vm, ctx, onCall)) { invoke() } },
            )
        },
        bottomBar = {
            ChatBottomBar(
                keyAlert, progress, error, openError, sendError, reply, vm, blockedOther, verify, onInfo,
                recording, recSecs, ctx, micPermission, attachMenu, pickMedia, pickFile, settings, text,
            ).invoke()
        },
    ) { pad ->
        ChatScreenContent(
            listState, msgs, onInfo, conv, vm, play, ctx, settings, scope, onJoinCall, menuFor, reply, confirmAll,
            opening, openError, viewer, atBottom, newBelow, callCount,
        ).invoke(pad, currentComposer, 0)
    }

    // The viewer's file is resolved here, keyed on item.id. The dialog appears only once a file is
    // known, and a failed load leaves viewer set but draws nothing.
    viewer.value?.let { item ->
        val file by produceState<File?>(null, item.id) { value = runCatching { vm.file(item) }.getOrNull() }
        file?.let { MediaViewer(item, it, onClose = { viewer.value = null }) }
    }

    // The delete-for-everyone confirmation. Its buttons come from separate helper objects that are
    // given confirmAll so they can clear it.
    confirmAll.value?.let { target ->
        AlertDialog(
            onDismissRequest = { confirmAll.value = null },
            confirmButton = { DeleteForAllConfirmButton(vm, target, confirmAll).invoke(currentComposer, 0) },
            dismissButton = { DeleteForAllDismissButton(confirmAll).invoke(currentComposer, 0) },
            text = { Text(stringResource(R.string.delete_for_all_q)) },
        )
    }
}

/** Copies a message's text through the clipboard guard (CopyMessageCallback). */
internal fun copyMessage(ctx: android.content.Context, m: MessageEntity, settings: State<*>) {
    // The cast is unchecked because of generic erasure. It succeeds for any State, so the caller
    // must pass the settings state; a different value type fails only when its value is read as
    // AppSettings.
    @Suppress("UNCHECKED_CAST")
    CopyMessageCallback(ctx, m, settings as State<AppSettings>).invoke()
}

/** Opens a tapped attachment (OpenMediaCallback → ChatScreenKt.openMedia → [openMedia]). */
internal fun openAttachment(
    scope: CoroutineScope, vm: ChatViewModel, ctx: android.content.Context, opening: MutableState<Boolean>,
    openError: MutableState<String?>, viewer: MutableState<MediaItem?>, item: MediaItem,
) {
    // Hands the tap to OpenMediaCallback together with the same opening, error and viewer holders
    // that openMedia updates.
    OpenMediaCallback(scope, vm, ctx, opening, openError, viewer).invoke(item)
}

/**
 * Photos and videos open in the in-app viewer; files go to an external app only if safeViewMime
 * yields a type, otherwise the AppException text shows in openError.
 */
internal fun openMedia(
    scope: CoroutineScope, vm: ChatViewModel, ctx: android.content.Context, opening: MutableState<Boolean>,
    openError: MutableState<String?>, viewer: MutableState<MediaItem?>, item: MediaItem,
) {
    // Follows the same path as open() in ChatScreenSimple, but stores only the item in viewer. The
    // file is therefore requested once here and again by the viewer in ChatScreen.
    scope.launch {
        opening.value = true
        openError.value = null
        try {
            val file = vm.file(item)
            if (item.kind == "file") {
                val mime = MediaRepository.safeViewMime(item.mime, item.name)
                    ?: throw AppException("blocked", ctx.getString(R.string.open_blocked))
                val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mime)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ctx.startActivity(Intent.createChooser(intent, item.name?.take(80)))
            } else {
                viewer.value = item
            }
        } catch (e: Exception) {
            openError.value = errText(e)
        }
        opening.value = false
    }
}

/** An ExoPlayer view of [file], released when it leaves composition (MediaViewerOnDispose). */
@Composable
internal fun VideoPlayer(file: File, modifier: Modifier) {
    val ctx = LocalContext.current
    // One player per file. A new file builds a new player, which is prepared and starts playing as
    // soon as it is ready.
    val player = remember(file) {
        ExoPlayer.Builder(ctx).build().apply {
            setMediaItem(androidx.media3.common.MediaItem.fromUri(android.net.Uri.fromFile(file)))
            prepare()
            playWhenReady = true
        }
    }
    // The effect is keyed on the player, so replacing it runs the old effect's cleanup.
    // MediaPlayerAction, built with a different first argument, supplies both this effect result
    // and the view returned by AndroidView's factory.
    DisposableEffect(player) { MediaPlayerAction(0, player).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
    AndroidView(factory = { MediaPlayerAction(1, player).invoke(it) as android.view.View }, modifier = modifier)
}

/** Minutes and seconds of a duration in milliseconds (VoiceKt.formatDur). */
fun formatDur(ms: Long): String = VoiceKt.formatDur(ms)

/** [StatusIcon] with its colour packed, as the compiled restart (ChatLongThunk) calls it. */
@Composable
internal fun statusIconBridge(status: String, fg: Long, onRetry: () -> Any?) {
    // Long.toULong keeps the bits unchanged, so the packed colour value reaches Color's ULong
    // constructor exactly as it was. The retry callback's return value is discarded.
    StatusIcon(status, Color(fg.toULong())) { onRetry() }
}

/** [Quote] with its colour packed, as the compiled restart (ChatLongThunk) calls it. */
@Composable
internal fun quoteBridge(name: String, text: String, fg: Long) {
    // The same bit-preserving conversion of the packed colour as in statusIconBridge.
    Quote(name, text, Color(fg.toULong()))
}

/** The new-messages badge's tap: scrolls to the newest message. */
internal fun scrollToLatest(scope: CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState) {
    // Index 0 is the newest message because the list is reversed. The animation runs in the given
    // scope and stops if that scope is cancelled.
    scope.launch { listState.animateScrollToItem(0) }
}
