package vn.ua.messenger.ui

import S.*
import E.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import E.o0_2
import S.s2
import m3.A_2
import vn.ua.messenger.R

@Composable
fun o0_2.VerifyButtonText() {
    // The wording lives in the key_alert_verify string resource, so change it there rather than
    // here.
    s2.b(A_2.v0(currentComposer, R.string.key_alert_verify))
}
