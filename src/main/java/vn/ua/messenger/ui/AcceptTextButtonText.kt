@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.w
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import S.W_2
import S.s2
import m3.A_2
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.AcceptTextButtonText() {
    s2.b(
        A_2.v0(currentComposer, R.string.key_alert_accept),
        color = currentComposer.consume(W_2.a).w
    )
}
