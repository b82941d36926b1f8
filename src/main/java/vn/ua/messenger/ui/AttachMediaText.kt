package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.s2
import m3.A_2
import vn.ua.messenger.R

@Composable
fun AttachMediaText() {
    // The wording comes from the attach_media string resource.
    s2.b(A_2.v0(currentComposer, R.string.attach_media))
}
