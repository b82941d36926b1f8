/*
 * Binds the device list, the fresh-device state and the view model into a callable that draws
 * DeviceItem for a lazy-list scope and an index.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import vn.ua.messenger.data.DeviceInfoDto
import vn.ua.messenger.data.NewDevice

internal class DeviceItemContentFunction(
        private val items: List<DeviceInfoDto>,
        private val freshDevices: State<List<NewDevice>>,
        private val vm: SettingsViewModel
    ) {
    /**
     * items is fixed when the object is built, so a changed list needs a new instance.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        DeviceItem(scope, items, index, freshDevices, vm)
    }
}
