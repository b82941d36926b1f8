/*
 * Composes the delete-account confirm button. It is enabled only when pw holds a non-empty
 * password and busy is false. A click calls vm.deleteAccount with the current password. The
 * completion callback then closes the dialog by setting del to false and calls onLoggedOut.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

internal class DeleteAccountConfirmButton(
    private val vm: SettingsViewModel,
    private val onLoggedOut: () -> Unit,
    private val pw: MutableState<String>,
    private val busy: State<Boolean>,
    private val del: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val enabled = pw.value.length > 0 && !busy.value
        composer.startReplaceGroup(-1224400529)
        // changedInstance and changed compare vm and onLoggedOut with their values from the last
        // composition. If either differs, a new click lambda is built. pw and del are not keys, so
        // swapping only those State objects keeps the old lambda.
        val keysChanged = composer.changedInstance(vm) or composer.changed(onLoggedOut)
        // Remembered click handler, rebuilt when the view model or callback changes
        var onClick = composer.rememberedValue()
        if (keysChanged || onClick === Composer.Empty) {
            onClick = { deleteAccountAndLogout(vm, pw, onLoggedOut, del) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$2082262841$app_release`(),
            composer, 805306368, 506
        )
    }

    companion object {
        internal fun onDeleteAccountDone(
            onLoggedOut: () -> Unit,
            del: MutableState<Boolean>,
        ) {
            // del is cleared before onLoggedOut runs.
            del.value = false
            onLoggedOut()
        }

        internal fun deleteAccountAndLogout(
            model: SettingsViewModel,
            pw: MutableState<String>,
            onLoggedOut: () -> Unit,
            del: MutableState<Boolean>,
        ) {
            // pw.value is read when the click happens, not when the lambda was built, so the
            // latest typed password is sent.
            model.deleteAccount(pw.value) {
                onDeleteAccountDone(onLoggedOut, del)
            }
        }
    }
}
