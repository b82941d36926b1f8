/*
 * Shows the localized delete_for_me string resource as a single text.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.TextKt
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

@Composable
fun DeleteForMeText() {
    TextKt.Text(stringResource(R.string.delete_for_me))
}
