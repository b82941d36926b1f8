/*
 * Shows the localized attach_media string resource as one text element.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.TextKt
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

@Composable
fun AttachMediaText() {
    TextKt.Text(stringResource(R.string.attach_media))
}
