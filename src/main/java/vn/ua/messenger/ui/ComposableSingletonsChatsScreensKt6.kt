package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsChatsScreensKt6 {
    @Composable
    operator fun invoke() {
        val icons = h5.C_2.t()
        // A null contentDescription keeps this icon out of the accessibility tree.
        Icon(icons, contentDescription = null)
    }
}
