/*
 * Renders a lazy list row with a message in the error colour and a remove button beneath it,
 * spaced 8 dp apart. Pressing the button calls the view model's removeLocal with the onLeft
 * callback.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R

internal class RemoveMemberItem(
  private val vm: InfoViewModel,
  private val onLeft: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Column(
      Modifier.padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      Text(stringResource(R.string.chat_gone), color = MaterialTheme.colorScheme.error)
      // Remembered per view model and callback, so one click lambda is reused until either
      // changes; onLeft is passed to removeLocal, not called here.
      val onRemove = remember(vm, onLeft) { { vm.removeLocal(onLeft) } }
      Button(onClick = onRemove) { Text(stringResource(R.string.remove)) }
    }
  }
}
