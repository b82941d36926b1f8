package vn.ua.messenger.ui

import V.*
import S.*
import E.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import E.o0_2
import S.U_2
import S.W_2
import S.s2
import V.r_2
import m3.A_2
import vn.ua.messenger.R

@Composable
fun o0_2.AcceptTextButtonText() {
    // Both casts throw ClassCastException if the composer is not r_2 or the looked-up value is not
    // U_2.
    s2.b(
        A_2.v0(currentComposer, R.string.key_alert_accept),
        color = ((currentComposer as r_2).k(W_2.a) as U_2).w
    )
}
