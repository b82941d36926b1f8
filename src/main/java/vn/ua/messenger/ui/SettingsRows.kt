package vn.ua.messenger.ui

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import vn.ua.messenger.R

/** Section heading of the settings list. */
@Composable
internal fun Section(title: String) {
    Text(
        title,
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** A settings row with a title, a description and a switch; the whole row toggles. */
@Composable
internal fun SwitchRow(title: String, desc: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(desc) },
        trailingContent = { Switch(checked = checked, onCheckedChange = onChange) },
        modifier = Modifier.clickable { onChange(!checked) },
    )
}

/** Label of a lock timeout in seconds. */
@Composable
internal fun lockLabel(sec: Int): String = stringResource(
    when (sec) {
        0 -> R.string.lock_immediately
        30 -> R.string.lock_30s
        60 -> R.string.lock_1m
        300 -> R.string.lock_5m
        else -> R.string.lock_15m
    },
)

/** Label of an auto-delete period in days; 0 is off. */
@Composable
internal fun autoDelLabel(days: Int): String = stringResource(
    when (days) {
        0 -> R.string.off
        1 -> R.string.autodel_1d
        7 -> R.string.autodel_7d
        else -> R.string.autodel_30d
    },
)

/** True when the device has a screen lock (PIN, pattern, password or biometrics). */
internal fun isDeviceSecure(ctx: Context): Boolean =
    (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

/**
 * Runs [block] at once when the app lock is off; with the app lock on, only after the user
 * confirms their identity (biometrics or the device credential) under [title].
 */
internal fun guarded(activity: FragmentActivity, vm: SettingsViewModel, title: String, block: () -> Unit) {
    if (!vm.settings.value.appLock) {
        block()
        return
    }
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setAllowedAuthenticators(
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
        ).build()
    val cb = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            block()
        }
    }
    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), cb).authenticate(info)
}
