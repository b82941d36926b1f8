/*
 * Renders the rename dialog's outlined text field, which shows the current newName value and
 * writes each edit back into that state. The change handler is remembered once per group and goes
 * through updateNewName, which caps the stored name.
 */
package vn.ua.messenger.ui

import S.OutlinedTextFieldKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

internal class RenameNameField(
    private val newName: MutableState<String>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading newName here ties this composable to that state, so each edit recomposes the
        // field with the new text.
        val currentName = newName.value
        composer.startReplaceGroup(5004770)
        // Remembered once for the lifetime of the group
        var onValueChange = composer.rememberedValue()
        if (onValueChange === Composer.Empty) {
            onValueChange = { value: String -> updateNewName(newName, value) }
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceGroup()
        OutlinedTextFieldKt.OutlinedTextField(
            currentName, onValueChange as (String) -> Unit, null, false, false, null, null, null, null, null,
            null, null, null, false, null, null, null, true, 0, 0, null, null, null,
            composer, 48, 12582912, 0, 8257532
        )
    }

    companion object {
        internal fun updateNewName(newName: MutableState<String>, value: String) {
            // Keeps at most the first 64 chars: pasting 70 chars stores 64, and shorter input is
            // stored unchanged.
            newName.value = value.take(64)
        }
    }
}
