package vn.ua.messenger.ui

import S.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.B0_2
import d6.l
import m3.A_2
import vn.ua.messenger.R

@Composable
fun SendIcon() {
    // The icon comes from l.s(), and the send string resource is passed alongside it.
    B0_2.a(l.s(), A_2.v0(currentComposer, R.string.send))
}
