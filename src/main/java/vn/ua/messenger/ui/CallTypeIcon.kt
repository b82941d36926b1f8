package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import d6.l
import h5.C_2
import vn.ua.messenger.data.CallEntity

/** Trailing icon of a call row: video or audio call icon. */
@Composable
internal fun CallTypeIcon(
    call: CallEntity,
) {
    // call.video true takes C_2.w(), false takes l.p(); the tint is always primary.
    Icon(
        if (call.video) C_2.w() else l.p(),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}
