/*
 * Shows the cancel string as a button label, callable only inside a RowScope.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.TextKt
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.CancelTextButtonText() {
    TextKt.Text(stringResource(R.string.cancel))
}
