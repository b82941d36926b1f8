/*
 * Draws a text button that, on click, stores n as the wipe value in the view model's settings and
 * then clears pendingWipe. The click handler is remembered in the composer and rebuilt only when
 * vm or n changes.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import vn.ua.messenger.data.AppSettings

internal class WipeConfirmButton(
    private val vm: SettingsViewModel,
    private val n: Int,
    private val pendingWipe: MutableState<Int?>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1746271574)
        // Using or rather than || makes both checks run on every pass, so each one records its
        // current key.
        val keysChanged = composer.changedInstance(vm) or composer.changed(n)
        // Remembered click handler, rebuilt when the view model or value changes
        var onClick = composer.rememberedValue()
        if (keysChanged || onClick === Composer.Empty) {
            // pendingWipe is not a key, so a reused handler keeps the instance it captured when it
            // was built.
            onClick = { updateWipeSetting(vm, n, pendingWipe) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        ButtonKt.TextButton(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_1355152317$app_release`(),
            composer, 805306368, 510
        )
    }

    companion object {
        internal fun updateWipeSetting(
            model: SettingsViewModel,
            i: Int,
            pendingWipe: MutableState<Int?>,
        ) {
            // For example, i = 3 gives a copy with wipe = 3 and the other fields as before.
            model.update { withWipeValue(i, it) }
            pendingWipe.value = null
        }

        internal fun withWipeValue(i: Int, settings: AppSettings): AppSettings {
            return settings.copy(wipe = i)
        }
    }
}
