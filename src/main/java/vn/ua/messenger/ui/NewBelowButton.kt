/*
 * Shows a small circular button with a badge built from the newBelow counter. A click launches an
 * animated scroll to list item 0.
 */
package vn.ua.messenger.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scroll-to-latest button with a badge counting the messages that arrived below
@Composable
internal fun AnimatedVisibilityScope.NewBelowButton(
    newBelowState: MutableIntState,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    // Reading through the delegate means the badge recomposes whenever the counter changes. This
    // composable only reads it and never resets it.
    val newBelow by newBelowState
    // No badge is drawn at zero or below. Counts above 99 are capped as text, so 150 shows as 99+.
    BadgedBox(badge = {
        if (newBelow > 0) Badge { Text(if (newBelow > 99) "99+" else "$newBelow") }
    }) {
        // The scroll runs as a coroutine in the passed scope, so the click handler returns at
        // once.
        SmallFloatingActionButton(
            onClick = { scope.launch { listState.animateScrollToItem(0) } },
            shape = CircleShape,
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
        ) { Text("↓") }
    }
}
