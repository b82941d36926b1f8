/*
 * Holds a composable lambda with no receiver, which fits a title slot, that shows the
 * keys_import_password_title string resource as text.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal val KeysImportPasswordTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.keys_import_password_title))
}
