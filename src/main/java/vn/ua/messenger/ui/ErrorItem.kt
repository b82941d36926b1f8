/*
 * Shows the current error line in a lazy list row unless the gone flag is set.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ErrorItem(
  private val gone: State<Boolean>,
  private val error: State<String?>,
) {
  @Composable
  operator fun LazyItemScope.invoke() { if (!gone.value) ErrorLine(error.value) }
}
