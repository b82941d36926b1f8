package vn.ua.messenger.ui


import androidx.compose.runtime.Composable
import S.B0_2
import m3.A_2

@Composable
fun DefaultIcon() {
    // The vector comes from A_2.d0(), and null is passed as the second argument.
    B0_2.a(A_2.d0(), null)
}
