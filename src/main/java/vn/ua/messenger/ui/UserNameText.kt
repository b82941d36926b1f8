/*
 * Renders a user's display name as plain Text, visible only in this file.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.UserDto

private class UserNameText(private val user: UserDto) {
  @Composable
  operator fun invoke() { Text(user.displayName) }
}
