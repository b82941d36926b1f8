/*
 * Passes the current, possibly null, error text from the state to ErrorLine as a list item.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun DevicesErrorItem(
    scope: LazyItemScope,
    error: State<String?>,
) {
    ErrorLine(error.value)
}
