/*
 * Exposes the call history to the UI as a state flow and clears it on request.
 */
package vn.ua.messenger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import vn.ua.messenger.call.CallHistory

class CallsViewModel(
    private val history: CallHistory,
) : ViewModel() {
    /**
     * Starts as an empty list and keeps collecting for five seconds after the last subscriber
     * leaves, so a brief screen rotation doesn't restart it.
     */
    val calls = history.all
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun clear() {
        viewModelScope.launch { history.clear() }
    }
}
