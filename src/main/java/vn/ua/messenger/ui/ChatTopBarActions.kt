/*
 * Draws the chat top bar's trailing actions: the Tor chip, then a voice call button and a video
 * call button. Each button checks torOn when tapped. While it is true, the button writes the
 * tor_calls_disabled string into the view model's error state instead of starting a call.
 * Otherwise onCall gets false for voice and true for video.
 */
package vn.ua.messenger.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R

// Actions of the chat top bar; calls are refused while Tor is on.
internal class ChatTopBarActions(
  val torOn: State<Boolean>,
  val vm: vn.ua.messenger.ui.ChatViewModel,
  val ctx: Context,
  val onCall: (Boolean) -> Unit
  ) {
  @Composable
  fun RowScope.invoke() {
    TorChip(modifier = Modifier.padding(end = 4.dp))
    IconButton(onClick = {
      if (torOn.value) {
        vm.error.value = ctx.getString(R.string.tor_calls_disabled)
      } else {
        onCall.invoke(false)
      }
    }) {
      Icon(Icons.Filled.Call, contentDescription = null)
    }
    IconButton(onClick = {
      if (torOn.value) {
        vm.error.value = ctx.getString(R.string.tor_calls_disabled)
      } else {
        onCall.invoke(true)
      }
    }) {
      Icon(Icons.Filled.Videocam, contentDescription = null)
    }
  }
}
