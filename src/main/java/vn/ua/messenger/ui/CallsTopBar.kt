package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.CallEntity

/** Top bar action: clears the call history, shown only when there are calls. */
@Composable
internal fun RowScope.CallsTopBarActions(
    calls: List<CallEntity>,
    vm: CallsViewModel,
) {
    // No button when the list is empty, so there is no clear action with nothing to delete.
    if (calls.isNotEmpty()) {
        IconButton(onClick = { vm.clear() }) {
            Icon(Icons.Default.Delete, contentDescription = null)
        }
    }
}
