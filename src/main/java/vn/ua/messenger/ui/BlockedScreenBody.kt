/*
 * Shows the blocked-users screen. BlockedScreen collects the view model's blocked list and error
 * as Compose state and hands their current values, with the scaffold padding, to
 * BlockedScreenBody. The body stacks an error line, an empty-list hint and a lazy list of rows.
 * Each row's button calls vm.unblock for its user, and the screen redraws whenever those flows
 * emit.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import vn.ua.messenger.R
import vn.ua.messenger.data.UserDto

/**
 * Blocked users screen content: error line, empty hint, then one row per blocked user.
 */
@Composable
internal fun BlockedScreenBody(
    padding: PaddingValues,
    blocked: List<UserDto>,
    vm: BlockedViewModel,
    error: String?,
) {
    // The scaffold padding comes first so that the content starts below the top bar.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
    ) {
        ErrorLine(error)
        // When the list is empty, the LazyColumn below is still composed but draws nothing, so
        // only this hint shows.
        if (blocked.isEmpty()) {
            Text(
                stringResource(R.string.no_blocked),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        LazyColumn {
            // Rows are keyed by user id so that each row's state stays with its user when an
            // unblock removes an earlier entry. Duplicate ids in the list would make the lazy list
            // throw.
            items(blocked, key = { it.id }) { u ->
                ListItem(
                    headlineContent = { Text(u.displayName) },
                    supportingContent = { Text(u.id.toString()) },
                    leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
                    trailingContent = {
                        TextButton(onClick = { vm.unblock(u) }) {
                            Text(stringResource(R.string.unblock))
                        }
                    },
                )
            }
        }
    }
}

/** Users this account has blocked, each with an unblock button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockedScreen(onBack: () -> Unit, vm: BlockedViewModel = hiltViewModel()) {
    // Reading .value from both states below makes the Scaffold content recompose whenever either
    // flow emits.
    val blocked = vm.blocked.collectAsState()
    val error = vm.error.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.blocked_users)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { pad -> BlockedScreenBody(pad, blocked.value, vm, error.value) }
}
