/*
 * Renders a user's username with an @ prefix, so username x1 shows as @x1.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.UserDto

internal class MemberHandleText(private val user: UserDto) {
  @Composable
  operator fun invoke() { Text("@${user.username}") }
}
