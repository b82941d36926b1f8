/*
 * Renders a user's display name as a single plain Text.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.UserDto

internal class MemberNameText(private val user: UserDto) {
  @Composable
  operator fun invoke() { Text(user.displayName) }
}
