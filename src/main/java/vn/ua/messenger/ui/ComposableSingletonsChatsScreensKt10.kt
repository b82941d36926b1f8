package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsChatsScreensKt10 {
    @Composable
    operator fun invoke() {
        val icon = y0.c_2.M()
        // With no contentDescription, accessibility services treat this icon as decorative.
        Icon(icon, contentDescription = null)
    }
}
