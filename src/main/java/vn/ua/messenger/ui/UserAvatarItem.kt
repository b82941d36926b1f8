/*
 * Draws a 40 dp avatar for a user, passing only the display name to Avatar.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import vn.ua.messenger.data.UserDto

internal class UserAvatarItem(private val user: UserDto) {
  @Composable
  operator fun invoke() {
    Avatar(user.displayName, 40.dp)
  }
}
