package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.TextKt
import m3.A_2
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.CancelTextButtonText() {
    // The wording comes from the cancel resource. Unlike the accept label, no color is passed.
    TextKt.Text(A_2.stringResource(currentComposer, R.string.cancel))
}
