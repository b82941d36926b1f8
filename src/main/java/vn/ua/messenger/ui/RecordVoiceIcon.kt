package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

/**
 * Has a spoken description, unlike AuthBackIcon; tint follows the theme's primary colour.
 */
internal val RecordVoiceIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Mic,
        contentDescription = stringResource(R.string.record_voice),
        tint = MaterialTheme.colorScheme.primary,
    )
}
