package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal object SearchIcon {
    @Composable
    operator fun invoke() {
        val icon = Icons.Filled.Search
        // Unlabelled, so screen readers skip it. SearchMessagesIcon is the
        // labelled variant.
        Icon(icon, contentDescription = null)
    }
}
