/*
 * Renders the confirm button of the leave dialog as a TextButton with a shared label lambda. The
 * stored handler is rebuilt only when vm or onLeft changes. On click it sets confirmLeave to false
 * and then calls vm.leave(onLeft), handing the callback on to the view model.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Confirm button of the leave dialog: closes the dialog and leaves, calling [onLeft] afterwards. */
internal class InfoScreenLeaveDialog(
    private val vm: InfoViewModel,
    private val onLeft: () -> Unit,
    private val confirmLeave: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1746271574)
        // The non-short-circuit or runs both comparisons, so each records its current value.
        val invalid = composer.changedInstance(vm) or composer.changed(onLeft)
        var onClick: Any? = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = { onLeaveConfirmed(vm, onLeft, confirmLeave) }
            composer.updateRememberedValue(onClick)
        }
        val onConfirm = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onConfirm, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_472057086$app_release`(),
            composer, 805306368, 510,
        )
    }

    companion object {
        private fun onLeaveConfirmed(vm: InfoViewModel, onLeft: () -> Unit, confirmLeave: MutableState<Boolean>) {
            // The dialog flag is cleared first; whether and when onLeft runs is decided inside
            // vm.leave.
            InfoSettingsScreensKt.setConfirmLeave(confirmLeave, false); vm.leave(onLeft)

        }
    }
}
