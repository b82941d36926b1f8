package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

internal object GroupTitleLabel {
    @Composable
    operator fun invoke() {
        // stringResource resolves against the current configuration, so the title follows locale
        // changes.
        val stringResource = stringResource(R.string.group_title)
        Text(stringResource)
    }
}
