/*
 * Shows the done string only while cleared is true, and emits nothing when it is false. When
 * Compose reports no changes and the composer is skipping, the earlier output is left in place.
 */
package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Shows a notice once the data was cleared.
internal class DoneText(
    private val cleared: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (InfoSettingsScreensKt.clearedOf(cleared)) {
            TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.done), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    }
}
