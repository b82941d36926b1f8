package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.UserDto

/**
 * Shows the user's display name, not the username.
 */
@Composable
private fun UserDisplayName(u: UserDto) {
    Text(u.displayName)
    }
