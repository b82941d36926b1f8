/*
 * Shows the key_alert_verify string with Material 3 Text, callable only as content inside a
 * RowScope.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

@Composable
fun RowScope.VerifyButtonText() {
    Text(stringResource(R.string.key_alert_verify))
}
