/*
 * Draws a back arrow button that hands every click straight to onBack.
 */
package vn.ua.messenger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation icon of the chat top bar.
internal class ChatTopBarBackButton(
  val onBack: () -> Unit
  ) {
  @Composable
  operator fun invoke() {
    IconButton(onClick = onBack) {
      // The auto-mirrored arrow flips in right-to-left layouts, and it has no content description.
      Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
  }
}
