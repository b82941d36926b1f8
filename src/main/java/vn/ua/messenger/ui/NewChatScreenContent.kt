/*
 * Renders the new-chat screen, where the user searches for people and either opens a one-to-one
 * chat or builds a group. The caller owns the query, title and picked-user state and passes it in,
 * along with the search results, busy flag and error. This code only edits that state and calls
 * the view model. The group flag switches between tapping a result to open a chat and tapping it
 * to toggle a selection that a bottom button turns into a group.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.data.UserDto

/**
 * Lays out the picked users as wrapping chips. Tapping a chip removes that user from the shared
 * list, so the chips and the caller's button state recompose together.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun PickedChipsRow(picked: SnapshotStateList<UserDto>) {
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        picked.forEach { user ->
            InputChip(
                selected = true,
                onClick = { picked.remove(user) },
                label = { Text(user.displayName) },
                trailingIcon = {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                },
            )
        }
    }
}

/**
 * Everything shown is driven by the parameters. picked, title and query are mutated here and read
 * back on recomposition, while results, busy and error are only read.
 */
@Composable
internal fun NewChatScreenContent(
    pad: PaddingValues,
    group: Boolean,
    vm: NewChatViewModel,
    picked: SnapshotStateList<UserDto>,
    onGroup: () -> Unit,
    results: List<UserDto>,
    busy: Boolean,
    onOpen: (String) -> Unit,
    title: MutableState<String>,
    query: MutableState<String>,
    error: String?,
) {
    Column(Modifier.padding(pad).fillMaxSize()) {
        if (group) {
            OutlinedTextField(
                value = title.value,
                // Group titles are capped at 128 characters
                onValueChange = { title.value = it.take(128) },
                label = { GroupTitleLabel() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }

        // Each edit stores the new text and then passes the same full text to vm.search. Nothing
        // here delays or merges calls, so every keystroke triggers a search.
        OutlinedTextField(
            value = query.value,
            onValueChange = {
                query.value = it
                vm.search(it)
            },
            label = { SearchUsernameLabel() },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // The chip row is left out entirely when nothing is picked, so no empty FlowRow takes up
        // space.
        if (group && picked.isNotEmpty()) {
            PickedChipsRow(picked)
        }

        ErrorLine(error)

        // Outside group mode, offer switching to group creation
        if (!group) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.create_group)) },
                modifier = Modifier.clickable(onClick = onGroup),
                leadingContent = { Icon(Icons.Filled.Add, contentDescription = null) },
            )
        }

        // weight(1f) lets the list fill only the height left over, so the group button below stays
        // on screen.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are keyed by id, and LazyColumn requires those keys to be unique within
            // results.
            items(items = results, key = { it.id }) { user ->
                ListItem(
                    headlineContent = { Text(user.displayName) },
                    modifier = Modifier.clickable(enabled = !busy) {
                        // While busy, clicks are ignored. In group mode a click toggles the user:
                        // tapping once adds them and tapping again removes them, using the list's
                        // own membership test.
                        if (group) {
                            if (user in picked) {
                                picked.remove(user)
                            } else {
                                picked.add(user)
                            }
                        } else {
                            // Outside group mode there is no selection step; the tapped user and
                            // onOpen go straight to vm.open.
                            vm.open(user, onOpen)
                        }
                    },
                    supportingContent = { Text("@${user.username}") },
                    leadingContent = { Avatar(user.displayName, 40.dp) },
                )
            }
        }

        if (group) {
            // picked.toList() hands vm.group a separate list, so later chip edits do not change
            // it. The button stays disabled for a title of only spaces, an empty selection, or
            // while busy.
            Button(
                onClick = { vm.group(title.value, picked.toList(), onOpen) },
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(52.dp),
                enabled = title.value.isNotBlank() && picked.isNotEmpty() && !busy,
            ) {
                CreateGroupButtonText(this)
            }
        }
    }
}
