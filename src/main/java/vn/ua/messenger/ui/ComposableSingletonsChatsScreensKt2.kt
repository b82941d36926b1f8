package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsChatsScreensKt2 {
    @Composable
    operator fun invoke() {
        val icon = v3.f_2.C()
        // Unlabelled, so screen readers skip it. ComposableSingletonsChatsScreensKt11 is the
        // labelled variant.
        Icon(icon, contentDescription = null)
    }
}
