/*
 * Confirm button for the pending auto-delete value d. A remembered click handler calls
 * SettingsViewModel.update, copying the settings with autoDelete set to d, then sets
 * pendingAutoDel to null. The handler is rebuilt when vm or d changes, so a click saves the d of
 * the latest composition.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import vn.ua.messenger.data.AppSettings

internal class AutoDeleteConfirmButton(
    private val vm: SettingsViewModel,
    private val d: Int,
    private val pendingAutoDel: MutableState<Int?>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1746271574)
        // The non-short-circuit or runs both changed checks on every pass, so the group reads the
        // same slots each time.
        val keysChanged = composer.changedInstance(vm) or composer.changed(d)
        // Remembered click handler, rebuilt when the view model or value changes
        var onClick = composer.rememberedValue()
        // For example, if d goes from 7 to 30, changed(d) is true and a new lambda capturing 30
        // replaces the stored one.
        if (keysChanged || onClick === Composer.Empty) {
            onClick = { updateAutoDeleteSetting(vm, d, pendingAutoDel) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_485292948$app_release`(),
            composer, 805306368, 510
        )
    }

    companion object {
        internal fun updateAutoDeleteSetting(
            model: SettingsViewModel,
            d: Int,
            pendingAutoDel: MutableState<Int?>,
        ) {
            // The settings are updated before the pending value is cleared, so the value is saved
            // even though the choice is dropped right after.
            model.update { withAutoDeleteValue(d, it) }
            pendingAutoDel.value = null
        }

        /**
         * Copies only autoDelete and keeps every other setting as it was.
         */
        internal fun withAutoDeleteValue(d: Int, settings: AppSettings): AppSettings {
            return settings.copy(autoDelete = d)
        }
    }
}
