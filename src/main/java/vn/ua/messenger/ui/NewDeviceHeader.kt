/*
 * Draws the header of the new-device notice area. It has a title in the error colour, a short hint
 * and a confirm button. The button calls dismissNewDevices on the view model's store. The header
 * keeps no state of its own and does not list the new devices.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R

/** Хедер зоны уведомлений о новых устройствах + явный сброс объявленных. */
@Composable
internal fun NewDeviceHeader(scope: LazyItemScope, model: SettingsViewModel) {
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            stringResource(R.string.new_device_title),
            color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleSmall,
        )
        Text(stringResource(R.string.new_device_hint), style = MaterialTheme.typography.bodySmall)
        // The store is called directly rather than through a view-model method, so the effects of
        // dismissing depend only on the store.
        TextButton(onClick = { model.store.dismissNewDevices() }) { Text(stringResource(R.string.new_device_ok)) }
    }
}
