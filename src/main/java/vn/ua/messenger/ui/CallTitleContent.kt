package vn.ua.messenger.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.CallEntity

/** Call row title; shown in the error color when the call was not answered. */
@Composable
internal fun CallTitleContent(
    call: CallEntity,
    bad: Boolean,
) {
    // An empty title shows "?" so the row is never blank; one line keeps row height fixed.
    Text(
        call.title.ifEmpty { "?" },
        color = if (bad) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
    )
}
