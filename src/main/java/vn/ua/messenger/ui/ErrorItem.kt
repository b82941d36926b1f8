package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ErrorItem(
  private val gone: MutableState<Boolean>,
  private val error: MutableState<String?>,
) {
  @Composable
  operator fun LazyItemScope.invoke() { if (!gone.value) ErrorLine(error.value) }
}
