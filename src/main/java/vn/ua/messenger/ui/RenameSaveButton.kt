/*
 * Renders the rename dialog's save button, which is enabled only while the typed name is not
 * blank. A click passes the current name to the view model's rename and then closes the dialog by
 * clearing the rename flag.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

internal class RenameSaveButton(
    private val vm: SettingsViewModel,
    private val newName: MutableState<String>,
    private val rename: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Blank means empty or whitespace only, so a name of three spaces leaves the button
        // disabled.
        val enabled = !newName.value.isBlank()
        composer.startReplaceGroup(-1746271574)
        val vmChanged = composer.changedInstance(vm)
        // Remembered click handler, rebuilt when the view model changes
        var onClick = composer.rememberedValue()
        // changedInstance compares this view model with the one from the last composition, so a
        // new view model gets a fresh click handler instead of the remembered one.
        if (vmChanged || onClick === Composer.Empty) {
            onClick = { renameAndClose(vm, newName, rename) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$743499418$app_release`(),
            composer, 805306368, 506
        )
    }

    companion object {
        internal fun renameAndClose(
            model: SettingsViewModel,
            newName: MutableState<String>,
            rename: MutableState<Boolean>,
        ) {
            model.rename(newName.value)
            rename.value = false
        }
    }
}
