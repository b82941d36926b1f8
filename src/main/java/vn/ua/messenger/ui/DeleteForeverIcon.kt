package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.IconKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever

@Composable
fun DeleteForeverIcon() {
    // The vector comes from Icons.Filled.DeleteForever, and null is passed as the second argument.
    IconKt.Icon(Icons.Filled.DeleteForever, null)
}
