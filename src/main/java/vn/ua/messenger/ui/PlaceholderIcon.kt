package vn.ua.messenger.ui

import S.*

import androidx.compose.runtime.Composable
import S.B0_2
import h5.C_2

@Composable
fun PlaceholderIcon() {
    // The vector comes from C_2.s(), and null is passed as the second argument.
    B0_2.a(C_2.s(), null)
}
