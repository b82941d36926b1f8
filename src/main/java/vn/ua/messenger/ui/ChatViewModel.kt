/*
 * Drives a single conversation screen, whose id comes from the saved-state key "id". Repository
 * flows are turned into eagerly started StateFlows so the UI always has a current value. User
 * actions (sending text, media or voice, retrying, deleting, unblocking) run in viewModelScope and
 * report failures through the shared `error` flow. `progress` is 0 when an upload starts, is
 * updated by the repository callback, and returns to null afterwards. The init blocks mark the
 * chat as active and read. onCleared undoes that and stops the recorder.
 */
package vn.ua.messenger.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.ConversationEntity
import vn.ua.messenger.data.MediaItem
import vn.ua.messenger.data.MediaRepository
import vn.ua.messenger.data.MessageEntity
import vn.ua.messenger.data.ReplyRef
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.UserDto
import vn.ua.messenger.tor.TorManager

class ChatViewModel(
    savedState: SavedStateHandle,
    private val ctx: Context,
    val chat: ChatRepository,
    private val media: MediaRepository,
    val store: SecureStore,
    private val blocks: BlockRepository,
    tor: TorManager,
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException when the "id" argument is absent, so the view
     * model cannot be built without a conversation id.
     */
    val convId: String = checkNotNull(savedState["id"])

    /**
     * Until the status flow emits, the value is tor.enabled, so the UI has a correct starting
     * value.
     */
    val torEnabled: StateFlow<Boolean> = tor.status.map { it.enabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, tor.enabled)
    val conversation: StateFlow<ConversationEntity?> =
        chat.conversation(convId).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val messages: StateFlow<List<MessageEntity>> =
        chat.messages(convId).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Прогресс отправки медиа; null — отправки нет. */
    val progress = MutableStateFlow<Float?>(null)
    val error = MutableStateFlow<String?>(null)

    val sendError = chat.sendError

    val recording = MutableStateFlow(false)
    val voice = VoicePlayer()
    private val recorder = VoiceRecorder(ctx)
    private val lenient = Json { isLenient = true }

    init {
        // Пока чат открыт — новые сообщения сразу помечаются прочитанными.
        chat.activeConversation = convId
        // Each emission of the messages flow, including the first, triggers markRead for as long
        // as viewModelScope lives, so messages that arrive while the chat is open are marked read.
        viewModelScope.launch(Dispatchers.IO) { chat.messages(convId).collect { chat.markRead(convId) } }
    }

    /** true, если собеседник прямого чата в списке заблокированных. */
    val blockedOther: StateFlow<Boolean> = combine(
        conversation, blocks.blocked
    ) { c, list ->
        if (c == null || c.type != "direct") return@combine false
        // The other party is the first member whose id differs from the local user id. If there is
        // no such member, the chat is treated as not blocked.
        val other = chat.members(c).firstOrNull { it.id != store.userId } ?: return@combine false
        list.any { it.id == other.id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Состояние верификации чата. */
    val verifyState = MutableStateFlow(CryptoManager.VerifyState.UNVERIFIED)

    init {
        // Перепроверяем верификацию, когда меняется число системных сообщений.
        viewModelScope.launch {
            // Because of distinctUntilChanged, verification is checked once on the first list and
            // then only when the system-message count changes, for example from 3 to 4, and not
            // for ordinary messages.
            messages.map { ml -> ml.count { it.kind == "system" } }
                .distinctUntilChanged()
                .collect { refreshVerify() }
        }
    }

    fun refreshVerify() { viewModelScope.launch {
        // On failure the previous state is kept instead of falling back to UNVERIFIED.
        verifyState.value = try { chat.verifyState(convId) } catch (e: Exception) { verifyState.value }
    } }
    /** «Принять новый ключ»: сбросить верификацию и перепроверить. */
    fun acceptNewKey() { viewModelScope.launch {
        // resetVerified finishes before refreshVerify starts, so the re-check sees the reset
        // state.
        chat.resetVerified(convId); refreshVerify()
    } }

    /**
     * Reads the current snapshot and silently does nothing if the conversation is not loaded yet
     * or has no other member.
     */
    fun unblockOther() {
        val c = conversation.value ?: return
        val other = chat.members(c).firstOrNull { it.id != store.userId } ?: return
        viewModelScope.launch { try { blocks.unblock(other.id) } catch (e: Exception) { error.value = e.errText() } }
    }

    /**
     * A null conversation yields an empty member list and an empty title.
     */
    fun members(c: ConversationEntity?): List<UserDto> = c?.let { chat.members(it) }.orEmpty()
    fun title(c: ConversationEntity?): String = c?.let { chat.titleOf(it) }.orEmpty()

    fun send(text: String, ref: ReplyRef?) = viewModelScope.launch {
        try { chat.sendText(convId, text, ref) } catch (e: Exception) { error.value = e.errText() }
    }

    /** Открыть файл вложения. */
    suspend fun file(item: MediaItem): File = media.open(item)

    fun replyRef(m: MessageEntity): ReplyRef? = chat.replyRefFor(m)
    /**
     * Lenient decoding; null or malformed JSON gives an empty list instead of throwing.
     */
    fun parseMedia(json: String?): List<MediaItem> =
        json?.let { runCatching { lenient.decodeFromString(ListSerializer(MediaItem.serializer()), it) }.getOrNull() }.orEmpty()

    fun sendMedia(uris: List<Uri>, ref: ReplyRef?) = viewModelScope.launch {
        progress.value = 0f
        // Clears any earlier error so it does not remain visible during a new upload.
        error.value = null
        try { chat.sendMedia(convId, uris, ref) { p -> progress.value = p } }
        catch (e: Exception) { error.value = e.errText() }
        // Runs after success or a caught failure, so the progress indicator always disappears.
        progress.value = null
    }

    fun startRecording() {
        // The voice player is released before recording starts.
        voice.release()
        // A false result is shown as the mic_denied message, and `recording` stays false.
        if (!recorder.start()) {
            error.value = ctx.getString(R.string.mic_denied)
        } else {
            recording.value = true
            error.value = null
        }
    }

    /**
     * Uses cancel = true with no reply reference.
     */
    fun stopRecording() = stopRecording(true, null)

    fun stopRecording(cancel: Boolean, ref: ReplyRef?) {
        // A non-null result is a pair whose two parts are passed on to sendVoice.
        val r = recorder.stop(cancel)
        recording.value = false
        // A null result shows voice_too_short only when cancel is true; otherwise it returns
        // silently.
        if (r == null) { if (cancel) error.value = ctx.getString(R.string.voice_too_short); return }
        viewModelScope.launch {
            progress.value = 0f
            try { chat.sendVoice(convId, r.first, r.second, ref) { p -> progress.value = p } }
            catch (e: Exception) { error.value = e.errText() }
            progress.value = null
        }
    }

    fun playVoice(item: MediaItem) = viewModelScope.launch {
        try {
            // The player is toggled with the item id and the opened file, and it may launch work
            // in viewModelScope.
            voice.toggle(item.id, media.open(item), viewModelScope)
        } catch (e: Exception) { error.value = e.errText() }
    }

    // ── черновик / удаление / повтор ───────────────────────
    suspend fun loadDraft(): String = chat.draftOf(convId)
    fun saveDraft(t: String) { chat.saveDraft(convId, t) }

    /** Статус звонков комнаты чата; при ошибке — 0. */
    fun refreshCallStatus() { viewModelScope.launch {
        // Any failure shows zero calls.
        callCount.value = try { chat.roomStatus(convId) } catch (e: Exception) { 0 }
    } }
    val callCount = MutableStateFlow(0)

    fun retry(localId: Long) = viewModelScope.launch {
        try { chat.retry(localId) } catch (e: Exception) { error.value = e.errText() }
    }
    /**
     * Delegates to RetryCallback; open(m) routes through this overload.
     */
    fun retry(m: MessageEntity) = RetryCallback(this, m).invoke()
    /** The retry slot of MessageItem: a failed message is sent again. */
    fun open(m: MessageEntity) = retry(m)

    /** Call status of the chat's room while the screen is started (CallStatusRefresh). */
    suspend fun watchChat() = coroutineScope { CallStatusRefresh(this@ChatViewModel).invoke(this) }
    /** Group membership and titles while a group chat is shown. */
    suspend fun watchGroup() {
        // Loops until the calling coroutine is cancelled at delay. Refresh failures are ignored
        // and retried every 30 seconds.
        while (true) {
            try { chat.refreshConversations() } catch (_: Exception) {}
            delay(30_000L)
        }
    }

    /** Удалить у всех; ошибку показываем пользователю. */
    fun deleteForAll(m: MessageEntity) = viewModelScope.launch {
        // Only this variant reports failures; deleteForMe has no catch.
        try { chat.deleteForEveryone(m.localId) }
        catch (e: Exception) { error.value = e.errText() }
    }
    /** Удалить только у себя. */
    fun deleteForMe(m: MessageEntity) = viewModelScope.launch { chat.deleteForMe(m.localId) }
    /**
     * Delegates to DeleteForMeCallback.
     */
    fun delete(m: MessageEntity) = DeleteForMeCallback(this, m).invoke()

    override fun onCleared() {
        // Clears the active chat only if it still points here, so another screen that has already
        // set its own id keeps it.
        if (chat.activeConversation == convId) chat.activeConversation = null
        voice.release()
        // The stop result is discarded, so a recording in progress is never sent.
        recorder.stop(false)
    }

    /**
     * Marks the chat read on the IO dispatcher each time the screen resumes.
     */
    fun onResume() { viewModelScope.launch(Dispatchers.IO) { chat.markRead(convId) } }
}
