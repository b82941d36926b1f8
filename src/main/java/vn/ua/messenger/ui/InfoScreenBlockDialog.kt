/*
 * Renders the confirm button of the block dialog as a TextButton whose label comes from a shared
 * singleton lambda. The click handler is kept in the composition and rebuilt only when vm or other
 * changes. On click it first sets confirmBlock to false through setConfirmBlock and then calls
 * vm.toggleBlock(other).
 */
package vn.ua.messenger.ui

import S.ButtonKt
import vn.ua.messenger.data.UserDto
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Confirm button of the block dialog: closes the dialog and toggles the block on [other]. */
internal class InfoScreenBlockDialog(
    private val vm: InfoViewModel,
    private val other: UserDto,
    private val confirmBlock: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller reports no changed inputs and the composer allows skipping, the previous
        // button is kept and nothing below runs.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1746271574)
        val invalid = composer.changedInstance(vm) or composer.changed(other)
        var onClick: Any? = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition always builds the
        // handler.
        if (invalid || onClick === Composer.Empty) {
            onClick = { onBlockConfirmed(vm, other, confirmBlock) }
            composer.updateRememberedValue(onClick)
        }
        val onConfirm = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onConfirm, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$692947737$app_release`(),
            composer, 805306368, 510,
        )
    }

    companion object {
        private fun onBlockConfirmed(vm: InfoViewModel, other: UserDto, confirmBlock: MutableState<Boolean>) {
            // The order matters: the dialog flag is already false when toggleBlock(other) starts.
            InfoSettingsScreensKt.setConfirmBlock(confirmBlock, false); vm.toggleBlock(other)

        }
    }
}
