/*
 * Draws one row of the device list for the device at the given index. The title is the device name
 * plus a badge: "this device" for the current device, or a warning "new" badge when its id appears
 * in the fresh-device list. The subtitle is the platform plus a trimmed last-seen time, and every
 * device except the current one gets a delete button that goes to the view model.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import vn.ua.messenger.data.DeviceInfoDto
import vn.ua.messenger.data.NewDevice

@Composable
internal fun DeviceItem(
    scope: LazyItemScope,
    items: List<DeviceInfoDto>,
    index: Int,
    freshDevices: State<List<NewDevice>>,
    vm: SettingsViewModel,
) {
    // index must lie within items, or the lookup throws.
    val d = items[index]
    val badges = buildString {
        if (d.current) {
            append(" · ").append(stringResource(R.string.this_device))
        } else {
            // Reading the state here makes the row recompose when the fresh list changes, and the
            // current device never gets this badge.
            val fresh = freshDevices.value.any { it.id == d.id }
            if (fresh) append(" · ⚠ ").append(stringResource(R.string.new_label))
        }
    }
    // The first 16 characters are kept and every 'T' becomes a space, so an ISO-style timestamp
    // shows down to the minute. A null lastSeenAt gives no suffix.
    val last = d.lastSeenAt?.let { " · ${it.take(16).replace('T', ' ')}" }.orEmpty()
    ListItem(
        headlineContent = { Text("${d.name}$badges") },
        supportingContent = { Text("${d.platform}$last") },
        leadingContent = { Icon(Icons.Default.Phone, contentDescription = null) },
        trailingContent = {
            if (!d.current) {
                IconButton(onClick = { vm.deleteDevice(d.id) }) { Text(stringResource(R.string.devices_delete)) }
            }
        },
    )
}
