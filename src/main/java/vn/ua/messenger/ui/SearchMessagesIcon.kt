package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal object SearchMessagesIcon {
    @Composable
    operator fun invoke() {
        val icons = Icons.Filled.Search
        val stringResource = stringResource(R.string.search_messages)
        // This draws the same icon as SearchIcon, but labelled so screen
        // readers announce it.
        Icon(icons, contentDescription = stringResource)
    }
}
