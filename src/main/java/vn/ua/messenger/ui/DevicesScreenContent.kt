/*
 * DevicesScreen starts a device load once, collects the view model's error, new-device and device
 * flows as Compose State, and shows DevicesScreenContent inside a Scaffold with a title and back
 * button. DevicesScreenContent turns those States into one lazy list: an error row, a header row
 * only while new devices exist, then one row per device.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.R
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import vn.ua.messenger.data.DeviceInfoDto
import vn.ua.messenger.data.NewDevice

/**
 * Holds States rather than values, so each .value read happens inside the list and follows later
 * changes.
 */
private class DevicesScreenContent(
  private val error: State<String?>,
  private val fresh: State<List<NewDevice>>,
  private val vm: SettingsViewModel,
  private val devices: State<List<DeviceInfoDto>>,
) {
  @Composable
  operator fun invoke(pad: PaddingValues) {
    LazyColumn(
      Modifier
      .padding(pad)
      .fillMaxSize(),
    ) {
      item { DevicesErrorItem(this, error) }
      // Since fresh.value is read here, the header comes and goes as the new-device list fills or
      // empties.
      if (fresh.value.isNotEmpty()) {
        item { NewDeviceHeader(this, vm) }
      }
      // Rows index into the current list and are keyed by id; two devices sharing an id would make
      // LazyColumn throw.
      items(devices.value.size, key = { devices.value[it].id }) { DeviceItemContentFunction(devices.value, fresh, vm)(this, it) }
    }
  }
}

/** This account's devices: this one, the others with their last use, and removal of the others. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevicesScreen(onBack: () -> Unit, vm: SettingsViewModel = hiltViewModel()) {
  // Keyed on Unit, the load runs once when the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) { vm.loadDevices() }
  val error = vm.error.collectAsState()
  val fresh = vm.store.newDevices.collectAsState()
  val devices = vm.devices.collectAsState()
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(R.string.devices)) },
        navigationIcon = {
          IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
      )
    },
  ) { pad -> DevicesScreenContent(error, fresh, vm, devices)(pad) }
}
