/*
 * Renders the view model's username behind an @ as Text, so username ann shows as @ann, unless the
 * group can be skipped.
 */
package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer

internal class SettingsHeaderUsername(
    private val vm: SettingsViewModel,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // vm.username is read again on each call that does not skip.
        TextKt.Text(
            "@" + vm.username, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }

}
