package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.B0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever

@Composable
fun DeleteForeverIcon() {
    // The vector comes from Icons.Filled.DeleteForever, and null is passed as the second argument.
    B0_2.a(Icons.Filled.DeleteForever, null)
}
