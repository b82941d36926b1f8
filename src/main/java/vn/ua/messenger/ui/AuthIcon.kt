package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Decorative icon without a content description. */
internal val AuthIcon: @Composable () -> Unit = {
    Icon(y0.c_2.M(), contentDescription = null)
}
