package vn.ua.messenger.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import vn.ua.messenger.data.DeviceInfoDto

/**
 * Device list for one screen: error line first, optional dismiss row, then one row per device.
 */
private class DevicesScreenContent(
  private val error: MutableState<String?>,
  private val fresh: MutableState<List<String>>,
  private val vm: SettingsViewModel,
  private val devices: MutableState<List<DeviceInfoDto>>,
) {
  @Composable
  operator fun invoke(pad: PaddingValues) {
    LazyColumn(
      Modifier
      .padding(pad)
      .fillMaxSize(),
    ) {
      item { ErrorLine(error.value) }
      // The dismiss row appears only while at least one device is marked fresh.
      if (fresh.value.isNotEmpty()) {
        item { DismissNewDevices(vm) }
      }
      // Keyed by id so row state follows its device; duplicate ids make LazyColumn throw.
      items(devices.value, key = { it.id }) { DeviceItem(it, fresh, vm) }
    }
  }
}
