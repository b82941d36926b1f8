package vn.ua.messenger.ui

import S.s2
import androidx.compose.runtime.Composer
import m3.A_2

internal class SettingsLabelText(
    private val label: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // label is an Int, not text; A_2.v0 turns it into the shown string using the composer.
        s2.b(
            A_2.v0(composer, label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }

}
