package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

// Shows a notice once the password was changed.
internal class PasswordChangedText(
    private val pwDone: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            // The cast to Composer is needed only for this skip check; the drawing calls below take
            // composer as is.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Nothing is drawn while the flag is false, so the notice appears only after the change.
        if (InfoSettingsScreensKt.passwordDoneOf(pwDone)) {
            TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.password_changed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
