/*
 * Renders Tor state from the view model's tor.status flow in two composables: a settings card with
 * a switch, phase text, a progress bar, an error line and a restart button, and a small chip for
 * top bars. Both collect the same status flow, so each recomposes when it emits. Clicks from the
 * card go through TorSwitchCardActions, which forwards them to vm.tor.setEnabled and
 * vm.tor.restart and returns Unit as Any for the compiled callers. The chip returns early and
 * emits nothing while Tor is disabled.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.R
import vn.ua.messenger.tor.TorPhase
import vn.ua.messenger.tor.TorStatus

/** Tor on/off card: the switch, the bootstrap state and progress, the error and a restart button. */
@Composable
fun TorSwitchCard(modifier: Modifier = Modifier, vm: TorViewModel = hiltViewModel()) {
    // The State object itself is kept, not just its value, so the progress lambda reads the
    // current percent each time the indicator draws rather than a value captured at this
    // composition.
    val status = vm.tor.status.collectAsState()
    val st = status.value
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.tor_title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.tor_desc), style = MaterialTheme.typography.bodySmall)
                }
                Spacer(Modifier.width(8.dp))
                Switch(checked = st.enabled, onCheckedChange = { TorSwitchCardActions.setTorEnabled(vm, it) })
            }
            // Everything below the switch row, the restart button included, appears only while Tor
            // is enabled.
            if (st.enabled) {
                // Phases not listed map to null, which shows no state line; for example
                // BOOTSTRAPPING at 45 shows the bootstrapping label followed by " 45%".
                val state = when (st.phase) {
                    TorPhase.STARTING -> stringResource(R.string.tor_state_starting)
                    TorPhase.BOOTSTRAPPING -> stringResource(R.string.tor_state_bootstrapping) + " ${st.percent}%"
                    TorPhase.READY -> stringResource(R.string.tor_state_ready)
                    TorPhase.ERROR -> stringResource(R.string.tor_state_error)
                    else -> null
                }
                state?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium) }
                // The bar shows only while starting or bootstrapping; READY and ERROR hide it.
                if (st.phase == TorPhase.STARTING || st.phase == TorPhase.BOOTSTRAPPING) {
                    LinearProgressIndicator(
                        progress = { TorSwitchCardActions.progressFraction(status) },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
                // st.error is passed as it stands; ErrorLine decides what a null error shows.
                ErrorLine(st.error)
                TextButton(onClick = { TorSwitchCardActions.restartTor(vm) }) {
                    Text(stringResource(R.string.tor_restart))
                }
            }
        }
    }
}

/** Small Tor status chip for top bars; shows nothing while Tor is off. */
@Composable
fun TorChip(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, vm: TorViewModel = hiltViewModel()) {
    val st = vm.tor.status.collectAsState().value
    // Returning before anything is emitted leaves the top bar empty while Tor is off.
    if (!st.enabled) return
    // Any phase other than READY or ERROR, such as STARTING, gets the progress label.
    val label = when (st.phase) {
        TorPhase.READY -> stringResource(R.string.tor_chip)
        TorPhase.ERROR -> stringResource(R.string.tor_chip_error)
        else -> stringResource(R.string.tor_chip_progress)
    }
    // With a null onClick a tap on the chip does nothing.
    SuggestionChip(onClick = { onClick?.invoke() }, label = { Text(label) }, modifier = modifier)
}

/** The lambdas of TorSwitchCard under the names that the compiled pieces call. */
internal object TorSwitchCardActions {
    @JvmStatic
    fun setTorEnabled(vm: TorViewModel, on: Boolean): Any {
        vm.tor.setEnabled(on)
        return Unit
    }

    @JvmStatic
    fun progressFraction(status: State<TorStatus>): Float = status.value.percent / 100f

    @JvmStatic
    fun restartTor(vm: TorViewModel): Any {
        vm.tor.restart()
        return Unit
    }
}
