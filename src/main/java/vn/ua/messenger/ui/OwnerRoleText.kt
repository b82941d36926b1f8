/*
 * Shows a small owner label only when the user's role equals exactly owner; any other role,
 * including other letter case, shows nothing.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import vn.ua.messenger.data.UserDto

internal class OwnerRoleText(private val user: UserDto) {
  @Composable
  operator fun invoke() {
    if (user.role == "owner") {
      Text(stringResource(R.string.owner), style = MaterialTheme.typography.labelSmall)
    }
  }
}
