/*
 * Renders the current value held in the given State as Text when invoked with a composer and
 * change flags, unless the group can be skipped.
 */
package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

internal class SettingsHeaderName(
    private val name: State<String?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            // Reached when changed and 3 equals 2, for example changed = 6.
            composer.skipToGroupEnd()
            return
        }
        TextKt.Text(
            name.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }

}
