package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

/**
 * Has a spoken description, unlike AuthIcon; tint follows the theme's primary colour.
 */
internal val RecordVoiceIcon: @Composable () -> Unit = {
    Icon(
        v3.f_2.z(),
        contentDescription = stringResource(R.string.record_voice),
        tint = MaterialTheme.colorScheme.primary,
    )
}
