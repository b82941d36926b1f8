package vn.ua.messenger.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallManager
import vn.ua.messenger.call.CallPhase
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.tor.TorManager

/**
 * Owns one call's UI state for a conversation. Call media is handled by
 * [CallManager]; this class only sequences the conversation's signalling
 * and the call-history row around it.
 */
class CallViewModel(
    savedState: SavedStateHandle,
    val manager: CallManager,
    private val chat: ChatRepository,
    private val history: CallHistory,
    private val tor: TorManager,
    private val ctx: Context,
    signals: CallSignals,
) : ViewModel() {
    val convId: String = savedState["id"]!!
    val video: Boolean = savedState["video"] ?: false
    val incoming: Boolean = savedState["incoming"] ?: false
    val remoteEnded = signals.remoteEnded

    private var historyId = 0L
    private var answeredAt = 0L
    private var started = false
    val title = kotlinx.coroutines.flow.MutableStateFlow("")
    val isGroup = kotlinx.coroutines.flow.MutableStateFlow(false)

    fun start() {
        // Repeat calls are ignored, so one ViewModel never opens a second history row or joins
        // twice.
        if (started) return
        started = true
        // With Tor on, the call fails before joining and no history row is opened, so historyId
        // stays 0 and hangUp skips finishing it.
        if (tor.enabled) {
            manager.failWith(ctx.getString(R.string.tor_calls_disabled))
            return
        }
        manager.reset()
        viewModelScope.launch {
            // With no call info, the title is empty and the call is treated as direct.
            val info = chat.callInfo(convId) ?: ("" to "direct")
            title.value = info.first
            isGroup.value = info.second == "group"
            historyId = history.begin(convId, info.first, !incoming, video)
            manager.join(convId, video)
            // Only the caller sends the invite, and only once the join has connected. A failed
            // send is ignored.
            if (!incoming && manager.phase.value == CallPhase.CONNECTED) {
                runCatching { chat.sendCallSignal(convId, "invite", video) }
            }
        }
    }

    /** A peer actually joined — marks the history row as answered. */
    fun onPeerJoined() {
        // Zero means unanswered. Only the first peer sets the answer time.
        if (answeredAt != 0L) return
        answeredAt = System.currentTimeMillis()
        viewModelScope.launch { history.answered(historyId) }
    }

    fun hangUp(onDone: () -> Unit, notify: Boolean = true) {
        viewModelScope.launch {
            // Phase and peer count are read before leave(), so they describe the call as it was.
            val active = manager.phase.value == CallPhase.CONNECTED ||
                    manager.phase.value == CallPhase.CONNECTING
            val hostWasHere = manager.remoteCount() > 0
            manager.leave()
            if (historyId != 0L) {
                // Counted from the answer time, not the start: answered 90 500 ms ago gives 90
                // seconds. Unanswered calls record 0.
                val secs = if (answeredAt > 0) ((System.currentTimeMillis() - answeredAt) / 1000).toInt() else 0
                history.finish(historyId, secs)
            }
            // Group call: only the caller tears the whole call down when
            // they hang up and no other peer is present; an answerer just
            // leaves.
            if (notify && active && (!isGroup.value || (!incoming && !hostWasHere))) {
                runCatching { chat.sendCallSignal(convId, "end", video) }
            }
            onDone()
        }
    }

    fun mic(on: Boolean) = viewModelScope.launch { manager.setMic(on) }

    fun cam(on: Boolean) = viewModelScope.launch { manager.setCamera(on) }

    override fun onCleared() {
        // Safety net: never leave a call streaming after the UI is gone.
        manager.leave()
    }
}
