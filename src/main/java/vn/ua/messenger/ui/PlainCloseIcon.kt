package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Composable
fun PlainCloseIcon() {
    // The vector is Icons.Filled.Close, and null is passed as the second argument.
    Icon(Icons.Filled.Close, null)
}
