package vn.ua.messenger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun ChoiceRowDropdownContent(
    scope: ColumnScope,
    options: List<Pair<Int, String>>,
    onSelect: (Int) -> Unit,
    open: MutableState<Boolean>,
) {
    // The Int goes to onSelect; the String is only displayed.
    options.forEach { (value, label) ->
        DropdownMenuItem(
            text = {
                Text(
                    label,
                )
            },
            onClick = run {
                {
                    // Closes the menu before reporting the choice, so it stays closed even if
                    // onSelect throws.
                    open.value = false
                    onSelect(value)
                }
            },
        )
    }
}
