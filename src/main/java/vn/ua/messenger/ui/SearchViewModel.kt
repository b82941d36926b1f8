package vn.ua.messenger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import vn.ua.messenger.data.ChatRepository

class SearchViewModel(private val chat: ChatRepository) : ViewModel() {
    val hits = MutableStateFlow<List<vn.ua.messenger.data.SearchHit>>(emptyList())
    private var job: Job? = null
    /**
     * Input is trimmed first. Under two characters clears the hits instead of searching. A new
     * query cancels the previous search, so its late hits never replace the new ones.
     */
    fun search(q: String) { job?.cancel(); job = viewModelScope.launch { hits.value = if (q.trim().length < 2) emptyList() else chat.searchMessages(q.trim()) } }
}
