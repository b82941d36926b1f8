/*
 * Draws a cancel-labelled button for the password change dialog that only sets the caller's dialog
 * flag to false. It receives nothing else, so the typed passwords and the done flag stay with the
 * caller.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/** Button that closes the password change dialog. */
internal class PasswordDialogLambda(
    private val pwDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { dismissPasswordDialog(pwDialog) },
        ) {
            Text(text = stringResource(id = android.R.string.cancel))
        }
    }

    companion object {
        internal fun dismissPasswordDialog(pwDialog: MutableState<Boolean>,): Unit
        {
            pwDialog.value = false
            return Unit
        }
    }
}
