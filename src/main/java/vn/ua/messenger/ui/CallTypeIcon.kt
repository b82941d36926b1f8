package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.CallEntity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Call

/** Trailing icon of a call row: video or audio call icon. */
@Composable
internal fun CallTypeIcon(
    call: CallEntity,
) {
    // call.video true takes Icons.Filled.Videocam, false takes Icons.Filled.Call; the tint is always primary.
    Icon(
        if (call.video) Icons.Filled.Videocam else Icons.Filled.Call,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}
