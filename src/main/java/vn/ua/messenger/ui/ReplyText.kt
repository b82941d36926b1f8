/*
 * Shows the localized reply string using the Material 3 Text composable.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

@Composable
fun ReplyText() {
    Text(stringResource(R.string.reply))
}
