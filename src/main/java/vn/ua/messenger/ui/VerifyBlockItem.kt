/*
 * Places VerifyBlock in a lazy list item, passing the view model through unchanged.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VerifyBlockItem(private val vm: InfoViewModel) {
  @Composable
  operator fun LazyItemScope.invoke() { VerifyBlock(vm) }
}
