/*
 * Renders the cancel button of the leave dialog. A click sets confirmLeave to false through
 * setConfirmLeave and starts no leave. The click lambda is stored on first composition and reused
 * afterwards.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Cancel button of the leave dialog: only closes the dialog. */
internal class InfoScreenLeaveDismiss(
    private val confirmLeave: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the caller reports no changes and the composer is skipping.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(5004770)
        var onClick: Any? = composer.rememberedValue()
        // Only an empty slot triggers building the lambda; nothing is compared, so the first
        // lambda stays for the life of this group.
        if (onClick === Composer.Empty) {
            onClick = { onLeaveDismissed(confirmLeave) }
            composer.updateRememberedValue(onClick)
        }
        val onDismiss = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onDismiss, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$926896516$app_release`(),
            composer, 805306374, 510,
        )
    }

    companion object {
        private fun onLeaveDismissed(confirmLeave: MutableState<Boolean>) {
            InfoSettingsScreensKt.setConfirmLeave(confirmLeave, false)
        }
    }
}
