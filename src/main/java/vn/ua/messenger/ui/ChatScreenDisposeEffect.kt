package vn.ua.messenger.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

// Saves the current input as a draft when the chat screen leaves composition.
class ChatScreenDisposeEffect(
  val vm: ChatViewModel,
  val textNow: State<String>
  ) : DisposableEffectResult {
  override fun dispose() {
    // The latest text is read at disposal time, so the draft keeps the final input.
    vm.saveDraft(textNow.value)
  }
}
