package vn.ua.messenger.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Renders one removable chip per picked username. Because picked is snapshot state, a removal
 * recomposes the row without that chip.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun FlowRowScope.PickedUsersChips(picked: SnapshotStateList<String>) {
    // Tapping anywhere on a chip removes its username; pickUser keeps entries unique, so only one
    // entry goes.
    picked.forEach { pu ->
        InputChip(
            selected = false,
            onClick = { picked.remove(pu) },
            label = { Text(pu) },
            trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
        )
    }
    }
