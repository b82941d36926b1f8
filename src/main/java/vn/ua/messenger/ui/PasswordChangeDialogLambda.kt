/*
 * Builds the confirm button of the password change dialog from state holders that the caller owns.
 * A click sends the current and new password text to the view model's changePassword, together
 * with a callback. The dialog flag drops to false and the done flag rises to true only when the
 * view model invokes that callback. Until then the dialog stays open.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

/** Confirm button of the password change dialog. */
internal class PasswordChangeDialogLambda(
    private val vm: SettingsViewModel,
    private val curPw: MutableState<String>,
    private val newPw: MutableState<String>,
    private val busy: State<Boolean>,
    private val pwDialog: MutableState<Boolean>,
    private val pwDone: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Enabled once the current password is given, the new one is long enough and nothing is running.
        val enabled = curPw.value.length > 0 &&
            newPw.value.length >= vm.passMin &&
            !busy.value
        TextButton(
            onClick = { PasswordChangeDialogLambda.submitPasswordChange(vm,
                curPw, newPw, pwDialog, pwDone,) },
            enabled = enabled,
        ) {
            Text(text = stringResource(id = R.string.password_change),)
        }
    }

    companion object {
        internal fun onPasswordChanged(pwDialog: MutableState<Boolean>,
            pwDone: MutableState<Boolean>,): Unit
        {
            // Runs only from the view model callback: it hides the dialog and sets pwDone so the
            // caller can react to the completed change.
            pwDialog.value = false
            pwDone.value = true
            return Unit
        }


        internal fun submitPasswordChange(vm: SettingsViewModel,
            curPw: MutableState<String>,
            newPw: MutableState<String>,
            pwDialog: MutableState<Boolean>,
            pwDone: MutableState<Boolean>,): Unit
        {
            // Both passwords are read at the moment of the click, so edits typed afterwards don't
            // reach this call.
            vm.changePassword(curPw.value, newPw.value) {
                onPasswordChanged(pwDialog, pwDone)
            }
            return Unit
        }
    }
}
