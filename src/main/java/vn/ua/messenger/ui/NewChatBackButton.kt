package vn.ua.messenger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * This back arrow only invokes onBack; the icon has no content description.
 */
@Composable
private fun NewChatBackButton(onBack: () -> Unit) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    }
