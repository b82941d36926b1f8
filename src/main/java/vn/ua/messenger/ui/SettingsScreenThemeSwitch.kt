/*
 * Draws one radio button that is selected when the stored theme equals v. Clicking it asks vm to
 * update the settings with theme set to v. Example: with v = 2 and a stored theme of 2, the button
 * shows as selected, while a sibling built with v = 1 does not.
 */
package vn.ua.messenger.ui

import S.RadioButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import vn.ua.messenger.data.AppSettings

// Radio button that selects one theme option.
internal class SettingsScreenThemeSwitch(
    private val v: Int,
    private val vm: SettingsViewModel,
    private val state: State<AppSettings>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val selected = InfoSettingsScreensKt.settingsOf(state).theme == v
        composer.startReplaceGroup(-1633490746)
        // Using or instead of || evaluates both checks, so changedInstance and changed each record
        // their current value on every pass.
        val invalid = composer.changedInstance(vm) or composer.changed(v)
        val model = vm
        val theme = v
        var onClick = composer.rememberedValue()
        // Remembered click handler, rebuilt when the view model or theme changes
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                model.update { it.copy(theme) }
            }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composer.endReplaceGroup()
        RadioButtonKt.RadioButton(selected, click, null, false, null, null, composer, 0)
    }
}
