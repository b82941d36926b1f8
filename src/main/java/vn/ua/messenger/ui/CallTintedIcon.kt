package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** Leading icon of a call row; error-tinted when the call was not answered. */
@Composable
internal fun CallTintedIcon(
    icon: ImageVector,
    bad: Boolean,
) {
    // Not-answered calls take the error color; otherwise primary, the same tint CallTypeIcon uses.
    Icon(
        icon,
        contentDescription = null,
        tint = if (bad) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
    )
}
