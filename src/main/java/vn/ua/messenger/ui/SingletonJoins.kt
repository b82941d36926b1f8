package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R

/** `X.INSTANCE`, the compiled form of a reference to a Kotlin object, on the singleton lambda objects. */
internal inline val <T : Function<*>> T.INSTANCE: T get() = this

// Entries whose bodies stand as source-form composables in their own files (the reply, copy and
// delete entries of the bubble menu, the attach menu's photo entry, the delete dialog's cancel).
internal val AttachMediaMenuText: @Composable () -> Unit = { AttachMediaText() }
internal val ReplyMenuText: @Composable () -> Unit = { ReplyText() }
internal val CopyMenuIcon: @Composable () -> Unit = { CopyIcon() }
internal val DeleteForMeMenuText: @Composable () -> Unit = { DeleteForMeText() }
internal val DeleteForAllMenuIcon: @Composable () -> Unit = { DeleteForeverIcon() }
internal val DeleteForAllCancelText = SingletonBodies.CANCEL_LABEL

// The info and settings table's entries that its callers use, by what they stand in: dialog buttons
// (cancel, enable, export) take the label objects written for them; the rest are written here.
internal val BlockCancelText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
internal val RenameCancelText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
internal val RenameEditIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, stringResource(R.string.rename)) }
internal val CrashClearText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.crash_clear)) }
internal val CrashShareText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.crash_share)) }
internal val CurrentPasswordText: @Composable () -> Unit = { Text(stringResource(R.string.current_password)) }
internal val DeleteAccountConfirmText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_account), color = MaterialTheme.colorScheme.error)
}
internal val LeaveChatConfirmText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.leave_chat)) }
internal val MembersHeader: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.members), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
}
internal val SafetyDivider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
internal val SafetyNumberHeader: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.safety_number), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
}
internal val SafetyNoneText: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.safety_none), Modifier.padding(horizontal = 16.dp))
}
