/*
 * Shows call history in a scaffold with top-bar actions and the main tab bar. The list comes from
 * the view model's calls flow through a local state.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.R

/** Call history: a tap on a row calls the conversation again through [onCall] (id, video). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallsScreen(onCall: (String, Boolean) -> Unit, onTab: (String) -> Unit, vm: CallsViewModel = hiltViewModel()) {
    // Seeded with the flow's current value, so the first frame has the list before collection
    // starts.
    val calls = remember { mutableStateOf(vm.calls.value) }
    // Keyed on vm, so collection restarts only for a new view model instance; each emission
    // replaces the state.
    LaunchedEffect(vm) { vm.calls.collect { calls.value = it } }
    val ctx = LocalContext.current
    // The list callback's second argument is dropped, and a tap on a row goes to callAgainAction
    // with onCall and the call.
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.calls_history)) }, actions = { CallsTopBarActions(calls.value, vm) })
        },
        bottomBar = { MainTabs("calls", onTab) },
    ) { pad ->
        CallsScreenContent(calls, { c, _ -> callAgainAction(onCall, c)() }, ctx)(pad)
    }
}
