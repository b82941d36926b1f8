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

// The compiled names that the composable singleton tables call, joined to the lambda objects that
// hold those bodies under other names.

/** `X.INSTANCE`, the compiled form of a reference to a Kotlin object, on the singleton lambda objects. */
internal inline val <T : Function<*>> T.INSTANCE: T get() = this

internal typealias `ComposableSingletons$MoreScreensKt$1` = MoreScreensLambda1
internal typealias `ComposableSingletons$MoreScreensKt$2` = MoreScreensLambda2
internal typealias Lambda2083918829 = InfoSettingsScreensLambda2083918829
internal typealias Lambda2113310182 = InfoSettingsScreensLambda2113310182
internal typealias Lambda304274513 = InfoSettingsScreensLambda304274513
internal typealias Lambda347151371 = InfoSettingsScreensLambda347151371
internal typealias Lambda444368107 = InfoSettingsScreensLambda444368107
internal typealias Lambda46609945 = InfoSettingsScreensLambda46609945
internal typealias Lambda511305567 = InfoSettingsScreensLambda511305567
internal typealias Lambda535694826 = InfoSettingsScreensLambda535694826
internal typealias Lambda666036736 = InfoSettingsScreensLambda666036736
internal typealias Lambda692947737 = InfoSettingsScreensLambda692947737
internal typealias Lambda743499418 = InfoSettingsScreensLambda743499418
internal typealias Lambda926896516 = InfoSettingsScreensLambda926896516
internal typealias Lambda935201256 = InfoSettingsScreensLambda935201256
internal typealias Lambda972010053 = InfoSettingsScreensLambda972010053
internal typealias Lambda977901642 = InfoSettingsScreensLambda977901642

internal typealias ComposableSingletonsChatScreenKt2 = `ComposableSingletons$ChatScreenKt$2`
internal typealias ComposableSingletonsChatScreenKt3 = `ComposableSingletons$ChatScreenKt$3`
internal typealias ComposableSingletonsChatScreenKt4 = `ComposableSingletons$ChatScreenKt$4`
internal typealias ComposableSingletonsChatScreenKt5 = `ComposableSingletons$ChatScreenKt$5`
internal typealias ComposableSingletonsChatScreenKt6 = `ComposableSingletons$ChatScreenKt$6`
internal typealias ComposableSingletonsChatScreenKt7 = `ComposableSingletons$ChatScreenKt$7`
internal typealias ComposableSingletonsChatScreenKt8 = `ComposableSingletons$ChatScreenKt$8`
internal typealias ComposableSingletonsChatScreenKt9 = `ComposableSingletons$ChatScreenKt$9`
internal typealias ComposableSingletonsChatScreenKt10 = `ComposableSingletons$ChatScreenKt$10`
internal typealias ComposableSingletonsChatScreenKt11 = `ComposableSingletons$ChatScreenKt$11`
internal typealias ComposableSingletonsChatScreenKtLambda1164037339_1 = `ComposableSingletons$ChatScreenKt$lambda$1164037339$1`
internal typealias ComposableSingletonsChatScreenKtLambda1168029040_1 = `ComposableSingletons$ChatScreenKt$lambda$1168029040$1`
internal typealias ComposableSingletonsChatScreenKtLambda1224246067_1 = `ComposableSingletons$ChatScreenKt$lambda$1224246067$1`
internal typealias ComposableSingletonsChatScreenKtLambda14205052_1 = `ComposableSingletons$ChatScreenKt$lambda$14205052$1`
internal typealias ComposableSingletonsChatScreenKtLambda1500505871_1 = `ComposableSingletons$ChatScreenKt$lambda$1500505871$1`
internal typealias ComposableSingletonsChatScreenKtLambda1714811286_1 = `ComposableSingletons$ChatScreenKt$lambda$1714811286$1`
internal typealias ComposableSingletonsChatScreenKtLambda171853067_1 = `ComposableSingletons$ChatScreenKt$lambda$171853067$1`
internal typealias ComposableSingletonsChatScreenKtLambda1844769895_1 = `ComposableSingletons$ChatScreenKt$lambda$1844769895$1`

// Entries whose bodies stand as source-form composables in their own files (the reply, copy and
// delete entries of the bubble menu, the attach menu's photo entry, the delete dialog's cancel).
internal val ComposableSingletonsChatScreenKtLambda908451274_1: @Composable () -> Unit = { AttachMediaText() }
internal val ComposableSingletonsChatScreenKtLambda943262386_1: @Composable () -> Unit = { ReplyText() }
internal val ComposableSingletonsChatScreenKtLambda2043599352_1: @Composable () -> Unit = { CopyIcon() }
internal val ComposableSingletonsChatScreenKtLambda326663661_1: @Composable () -> Unit = { DeleteForMeText() }
internal val ComposableSingletonsChatScreenKtLambda858524183_1: @Composable () -> Unit = { DefaultIcon() }
internal val ComposableSingletonsChatScreenKtLambda757350177_1 = SingletonBodies.CANCEL_LABEL

// The info and settings table's entries that its callers use, by what they stand in: dialog buttons
// (cancel, enable, export) take the label objects written for them; the rest are written here.
internal typealias InfoSettingsScreens11 = CancelTextButtonLambda
internal typealias InfoSettingsScreens12 = CancelTextButtonLambdaB
internal typealias InfoSettingsScreens5 = EnableTextButtonLambda
internal typealias InfoSettingsScreens22 = EnableTextButtonLambda
internal typealias Lambda1084954002 = KeysExportTextButtonLambda
internal val Lambda1056414235: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
internal val Lambda1242056220: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
internal val Lambda1183689359: @Composable () -> Unit = { Icon(Icons.Filled.Edit, stringResource(R.string.rename)) }
internal val Lambda1430520100: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.crash_clear)) }
internal val Lambda1991231213: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.crash_share)) }
internal val Lambda1921714963: @Composable () -> Unit = { Text(stringResource(R.string.current_password)) }
internal val Lambda2082262841: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_account), color = MaterialTheme.colorScheme.error)
}
internal val InfoSettingsScreens21: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.leave_chat)) }
internal val InfoSettingsScreens29: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.members), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
}
internal val Lambda1992922027: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
internal val InfoSettingsScreens2: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.safety_number), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
}
internal val Lambda1372619591: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.safety_none), Modifier.padding(horizontal = 16.dp))
}
