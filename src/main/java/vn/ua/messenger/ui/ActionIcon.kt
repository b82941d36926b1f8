package vn.ua.messenger.ui


import androidx.compose.runtime.Composable
import S.B0_2
import y0.c_2

@Composable
fun ActionIcon() {
    // The vector comes from c_2.M(), and null is passed as the second argument.
    B0_2.a(c_2.M(), null)
}
