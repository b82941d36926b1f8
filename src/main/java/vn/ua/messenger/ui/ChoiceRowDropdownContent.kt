/*
 * Renders a settings row that shows a title and the current choice, and opens a dropdown menu of
 * options when tapped. ChoiceRow owns the open flag and passes it, with the options and the
 * callback, to ChoiceRowDropdownContent, which builds one menu item per option. Picking an item
 * closes the menu and then hands that option's integer value to the caller.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Fills the menu body and shares the open flag with ChoiceRow, so any item can close the menu that
 * contains it.
 */
@Composable
private fun ChoiceRowDropdownContent(
    scope: ColumnScope,
    options: List<Pair<Int, String>>,
    onSelect: (Int) -> Unit,
    open: MutableState<Boolean>,
) {
    // Each pair becomes one item in list order, and duplicate values give separate items that
    // report the same value.
    options.forEach { (value, label) ->
        DropdownMenuItem(
            text = {
                Text(
                    label,
                )
            },
            onClick = run {
                {
                    // Clearing the shared flag closes the menu, and the row sets it back to true
                    // on the next tap.
                    open.value = false
                    onSelect(value)
                }
            },
        )
    }
}

/** A settings row showing [current]; tapping it opens a menu of [options] whose value goes to [onSelect]. */
@Composable
internal fun ChoiceRow(title: String, current: String, options: List<Pair<Int, String>>, onSelect: (Int) -> Unit) {
    // remember keeps the flag across recompositions, and the menu starts closed.
    val open = remember { mutableStateOf(false) }
    Box {
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = { Text(current) },
            modifier = Modifier.clickable { open.value = true },
        )
        // Dismissing, for example by tapping outside, only clears the flag and never calls
        // onSelect.
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            ChoiceRowDropdownContent(this, options, onSelect, open)
        }
    }
}
