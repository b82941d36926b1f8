/*
 * Renders the rename dialog's cancel text button. Its click sets the shared rename flag to false,
 * which closes the dialog. The click lambda is remembered inside a replace group, so
 * recompositions reuse one instance, and it captures the rename state given at construction.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

internal class RenameCancelButton(
    private val rename: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(5004770)
        // Remembered once for the lifetime of the group
        var onClick = composer.rememberedValue()
        if (onClick === Composer.Empty) {
            // Created only on the first composition of this group; after that the remembered
            // lambda is reused as it is.
            onClick = { closeRenameDialog(rename) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1242056220$app_release`(),
            composer, 805306374, 510
        )
    }

    companion object {
        internal fun closeRenameDialog(rename: MutableState<Boolean>) {
            rename.value = false
        }
    }
}
