/*
 * Shows the search_username string resource as plain Text whenever this object is invoked as a
 * composable.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal object SearchUsernameLabel {
    @Composable
    operator fun invoke() {
        val stringResource = stringResource(R.string.search_username)
        Text(stringResource)
    }
}
