/*
 * Holds a RowScope composable lambda, which fits a button's content slot, that shows the
 * keys_import_btn string resource as text.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal val KeysImportButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.keys_import_btn))
}
