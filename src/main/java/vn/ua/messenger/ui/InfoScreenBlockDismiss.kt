/*
 * Renders the cancel button of the block dialog. A click only sets confirmBlock to false through
 * setConfirmBlock and leaves the block state of the user untouched.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Cancel button of the block dialog: only closes the dialog. */
internal class InfoScreenBlockDismiss(
    private val confirmBlock: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Returns early when the caller marks the inputs unchanged and the composer can skip,
        // keeping the button from the last pass.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(5004770)
        var onClick: Any? = composer.rememberedValue()
        // The handler is built only into an empty slot, so later recompositions reuse the first
        // stored lambda.
        if (onClick === Composer.Empty) {
            onClick = { onBlockDismissed(confirmBlock) }
            composer.updateRememberedValue(onClick)
        }
        val onDismiss = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onDismiss, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1056414235$app_release`(),
            composer, 805306374, 510,
        )
    }

    companion object {
        private fun onBlockDismissed(confirmBlock: MutableState<Boolean>) {
            InfoSettingsScreensKt.setConfirmBlock(confirmBlock, false)

        }
    }
}
