package vn.ua.messenger.ui

import S.*
import E.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import E.o0_2
import S.s2
import m3.A_2
import vn.ua.messenger.R

@Composable
fun o0_2.CancelTextButtonText() {
    // The wording comes from the cancel resource. Unlike the accept label, no color is passed.
    s2.b(A_2.v0(currentComposer, R.string.cancel))
}
