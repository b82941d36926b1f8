/*
 * Shows the create_group string as a single Text; the RowScope argument is never used.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal object CreateGroupButtonText {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val stringResource = stringResource(R.string.create_group)
        Text(stringResource)
    }
}
