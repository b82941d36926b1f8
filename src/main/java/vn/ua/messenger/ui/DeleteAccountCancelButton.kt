/*
 * Composes a text button that closes the delete-account dialog by setting del to false; its label
 * comes from a shared singleton lambda.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

internal class DeleteAccountCancelButton(
    private val del: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The click lambda is remembered once in a replaceable group with no keys. It keeps the
        // del it captured on first composition, even if a later instance of this class holds a
        // different MutableState.
        composer.startReplaceGroup(5004770)
        // Remembered once for the lifetime of the group
        var onClick = composer.rememberedValue()
        if (onClick === Composer.Empty) {
            onClick = { closeDeleteDialog(del) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_1714147653$app_release`(),
            composer, 805306374, 510
        )
    }

    companion object {
        /**
         * Only writes false, so repeated clicks leave del false.
         */
        internal fun closeDeleteDialog(del: MutableState<Boolean>) {
            del.value = false
        }
    }
}
