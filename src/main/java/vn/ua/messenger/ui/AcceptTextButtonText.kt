/*
 * Shows the accept label string in a button row, tinted with errorValue from the current colour
 * scheme.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.errorValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.ColorSchemeKt
import S.TextKt
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.AcceptTextButtonText() {
    // consume is internal Compose API, which is why the file-level opt-in is there.
    TextKt.Text(
        stringResource(R.string.key_alert_accept),
        color = currentComposer.consume(ColorSchemeKt.LocalColorScheme).errorValue
    )
}
