/*
 * Draws the supporting text under the new-password field: the password_hint string formatted with
 * vm.passMin as its single argument.
 */
package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

/** Supporting text under the new-password field, showing the minimum length. */
internal class SettingsPasswordHint(
    private val vm: SettingsViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // passMin is read on every pass that is not skipped, so the text shows its value at that
        // time.
        TextKt.Text(
            m3.StringResources_androidKt.stringResource(R.string.password_hint, arrayOf<Any?>(vm.passMin), composer), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
        )
    }
}
