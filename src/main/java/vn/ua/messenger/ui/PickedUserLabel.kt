package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shows the picked username exactly as it is stored in the list.
 */
@Composable
private fun PickedUserLabel(u: String) {
    Text(u)
    }
