/*
 * Holds a composable lambda with no receiver, which fits a label slot, that shows the display_name
 * string resource.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal val DisplayNameLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.display_name))
}
