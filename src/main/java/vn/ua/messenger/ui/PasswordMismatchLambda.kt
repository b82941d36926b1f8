package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

/** Supporting text of the repeated export password field; shown only while the passwords differ. */
internal class PasswordMismatchLambda(
    private val mismatch: Boolean,
    private val exportPw2: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // An empty repeat field never shows the message, even when mismatch is true, so the
        // warning waits until typing starts.
        if (exportPw2.value.length > 0 && mismatch) {
            Text(text = stringResource(id = R.string.passwords_mismatch),)
        }
        return Unit
    }
}
