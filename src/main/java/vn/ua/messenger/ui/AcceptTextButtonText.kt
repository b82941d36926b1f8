@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.errorValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.ColorSchemeKt
import S.TextKt
import m3.A_2
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.AcceptTextButtonText() {
    TextKt.Text(
        A_2.stringResource(currentComposer, R.string.key_alert_accept),
        color = currentComposer.consume(ColorSchemeKt.LocalColorScheme).errorValue
    )
}
