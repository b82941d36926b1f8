/*
 * Backs a conversation info screen with state flows for verification, safety numbers, members,
 * user search and blocking. Two coroutines start in init: one builds this device's QR code and
 * loads the verification state, and the other loads the safety numbers and flags a missing
 * conversation. The verification actions change state through the repository and then call
 * refreshVerify to reload. Failures are shown through error, except where they are dropped or
 * turned into fallback values.
 */
package vn.ua.messenger.ui

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.AppLock
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.ConversationEntity
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.UserDto

/** Conversation info: QR verification, members, adding people. */
class InfoViewModel(
    savedState: SavedStateHandle,
    private val chat: ChatRepository,
    val store: SecureStore,
    private val blocks: BlockRepository,
    val lock: AppLock,
) : ViewModel() {
    val blocked = blocks.blocked

    /**
     * Read from the saved-state key "id"; the !! throws during construction if the key is absent.
     */
    val convId: String = savedState["id"]!!
    /**
     * Eagerly starts collecting at once; the value is null until the first emission, which is why
     * title and members accept null.
     */
    val conversation = chat.conversation(convId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Safety numbers for this conversation. */
    val safety = MutableStateFlow<List<ChatRepository.SafetyEntry>>(emptyList())
    /**
     * Stays UNVERIFIED until the first init coroutine loads the real state.
     */
    val verifyState = MutableStateFlow(CryptoManager.VerifyState.UNVERIFIED)
    /** This user's own verification payload as a QR (null until ready). */
    val myQr = MutableStateFlow<Bitmap?>(null)
    /** Outcome of the last QR scan (null = none). */
    val scanOutcome = MutableStateFlow<ChatRepository.ScanOutcome?>(null)
    /**
     * Set true once the safety load finishes, whether it succeeded or failed.
     */
    val safetyLoaded = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    // Add-to-group search
    val results = MutableStateFlow<List<UserDto>>(emptyList())

    /** Set when the server reports the conversation as not found (HTTP 404). */
    val gone = MutableStateFlow(false)

    init {
        // The QR payload and bitmap are built on Dispatchers.Default; if either step throws, myQr
        // stays null and the verification state still loads.
        viewModelScope.launch {
            // This device's own QR.
            try {
                val b = withContext(Dispatchers.Default) {
                    val payload = chat.myVerifyPayload()
                    qrBitmap(payload)
                }
                myQr.value = b
            } catch (_: Exception) {}
            // On failure the current value is kept, which is UNVERIFIED at this point.
            verifyState.value = try {
                chat.verifyState(convId)
            } catch (_: Exception) {
                verifyState.value
            }
        }
        // Runs independently of the QR coroutine, so the two loads can finish in either order.
        viewModelScope.launch {
            try {
                val s = chat.safetyNumbers(convId)
                safety.value = s
            } catch (e: Exception) {
                val ae = e as? AppException
                // A 404 sets gone instead of error; any other failure becomes an error message.
                if (ae != null && ae.http == 404) gone.value = true
                else error.value = errText(e)
            }
            safetyLoaded.value = true
        }
    }

    /**
     * A null conversation gives an empty title; members gives an empty list the same way.
     */
    fun title(c: ConversationEntity?): String = c?.let { chat.titleOf(it) } ?: ""
    fun members(c: ConversationEntity?): List<UserDto> = c?.let { chat.members(it) } ?: emptyList()

    private var searchJob: Job? = null
    // A new term cancels the previous search, so an older term's late results never replace the
    // current ones.
    fun search(q: String) = viewModelScope.launch {
        val term = q.trim()
        // For example, " ab " trims to "ab" (length 2), which clears the results without calling
        // the server.
        if (term.length < 3) { results.value = emptyList(); return@launch }
        // CancellationException is rethrown so that a search cancelled by a newer term ends rather
        // than writing an empty list.
        results.value = try { chat.searchUsers(term) } catch (e: CancellationException) { throw e } catch (_: Exception) { emptyList() }
    }.also { searchJob?.cancel(); searchJob = it }

    /** Reloads the verification state and the safety numbers. */
    private fun refreshVerify() = viewModelScope.launch {
        // Here a failure resets the state to UNVERIFIED; a safety failure keeps the previous list.
        verifyState.value = try { chat.verifyState(convId) } catch (_: Exception) { CryptoManager.VerifyState.UNVERIFIED }
        try { safety.value = chat.safetyNumbers(convId) } catch (_: Exception) {}
    }

    fun markManually() = viewModelScope.launch {
        chat.markVerifiedManually(convId)
        // Clears any earlier scan result so that it is not shown next to the manual verification.
        scanOutcome.value = null
        refreshVerify()
    }

    fun resetVerification() = viewModelScope.launch {
        chat.resetVerified(convId)
        scanOutcome.value = null
        refreshVerify()
    }

    /** Verify with a scanned QR payload. */
    fun onScanned(text: String) = viewModelScope.launch {
        // The outcome is stored before the reload, so it is visible even if the refresh fails.
        scanOutcome.value = chat.verifyByScan(convId, text)
        refreshVerify()
    }

    /** Removes the conversation locally. */
    fun removeLocal(onDone: () -> Unit) {
        viewModelScope.launch {
            chat.removeLocal(convId)
            // onDone runs only after removeLocal has returned.
            onDone()
        }
    }

    fun add(username: String) = viewModelScope.launch {
        try {
            chat.addMembers(convId, listOf(username))
            // Clearing the results on success drops the search list that led to this add.
            results.value = emptyList()
        } catch (e: Exception) { error.value = errText(e) }
    }

    /** Leave the conversation. */
    fun leave(onDone: () -> Unit) = viewModelScope.launch {
        // onDone runs only if leave succeeds; otherwise the error is shown.
        try { chat.leave(convId); onDone() } catch (e: Exception) { error.value = errText(e) }
    }

    fun toggleBlock(u: UserDto) {
        viewModelScope.launch {
            try {
                // The check and unblock use the user's id, but block takes the username.
                if (blocks.isBlocked(u.id)) blocks.unblock(u.id) else blocks.block(u.username)
            } catch (e: Exception) { error.value = errText(e) }
        }
    }
}
