package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer
import m3.StringResources_androidKt

internal class SettingsLabelText(
    private val label: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // label is an Int, not text; StringResources_androidKt.stringResource turns it into the shown string using the composer.
        TextKt.Text(
            StringResources_androidKt.stringResource(composer, label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }

}
