package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.s2
import m3.A_2
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.CancelTextButtonText() {
    // The wording comes from the cancel resource. Unlike the accept label, no color is passed.
    s2.b(A_2.v0(currentComposer, R.string.cancel))
}
