package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.UserDto

/**
 * The username is prefixed with @ to mark it as a handle.
 */
@Composable
private fun UserHandle(u: UserDto) {
    Text("@${u.username}")
    }
