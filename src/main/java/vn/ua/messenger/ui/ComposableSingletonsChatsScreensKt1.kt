package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsChatsScreensKt1 {
    @Composable
    operator fun invoke() {
        val icons = h5.C_2.s()
        val modifier = androidx.compose.foundation.layout.c_2.i(Modifier, 16.dp)
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Icon(icons, contentDescription = null, modifier)
    }
}
