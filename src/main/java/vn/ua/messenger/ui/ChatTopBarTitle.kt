/*
 * Lays out the chat title as one clickable row that calls onInfo. The row shows an avatar and the
 * name, both from vm.title for the current conversation. A verified icon is added when verify
 * holds VERIFIED, and groups also get a member count line. conv and verify are State objects read
 * during composition, so a change to either recomposes the title.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.ConversationEntity

// Title slot of the chat top bar: avatar, name, verification mark and group member count.
internal class ChatTopBarTitle(
    val onInfo: () -> Unit,
    val vm: vn.ua.messenger.ui.ChatViewModel,
    val conv: State<ConversationEntity?>,
    val verify: State<CryptoManager.VerifyState?>
  ) {
  @Composable
  operator fun invoke() {
    Row(modifier = Modifier.clickable(onClick = onInfo), verticalAlignment = Alignment.CenterVertically) {
      Avatar(vm.title(conv.value), 36.dp)
      Spacer(modifier = Modifier.width(10.dp))
      Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // weight(1f, false) lets the name shrink to leave room for the verified icon without
          // forcing it to fill the row. With maxLines = 1, a long name stays on one line.
          Text(
            text = vm.title(conv.value),
            modifier = Modifier.weight(1f, false),
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
          )
          if (verify.value == CryptoManager.VerifyState.VERIFIED) {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
              Icons.Filled.Verified,
              stringResource(R.string.verify_state_verified),
              Modifier.size(16.dp),
              tint = MaterialTheme.colorScheme.primary
            )
          }
        }
        // Only a conversation whose type is exactly "group" gets the count. A null conversation
        // fails the check and shows no count.
        if (`conv`.value?.type == "group") {
          val context = LocalContext.current
          // The member list size both picks the plural form and fills the format argument. For
          // example, 3 members select the form for 3 and print 3. vm.members is called twice here.
          Text(
            text = context.resources.getQuantityString(R.plurals.members_count, vm.members(conv.value).size, vm.members(conv.value).size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
          )
        }
      }
    }
  }
}
