package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.TextKt
import m3.A_2
import vn.ua.messenger.R

@Composable
fun AttachMediaText() {
    // The wording comes from the attach_media string resource.
    TextKt.Text(A_2.stringResource(currentComposer, R.string.attach_media))
}
