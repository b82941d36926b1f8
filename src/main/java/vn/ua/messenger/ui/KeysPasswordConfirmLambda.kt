/*
 * Renders the password confirmation label from R.string.keys_password_confirm as one Text call
 * with no colour. It takes only a composer and change flags.
 */
package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

internal object KeysPasswordConfirmLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A changed value of 2 or 6 lets a skipping composer return early. A value of 0 or 3
        // always reaches the Text call.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(
            m3.StringResources_androidKt.stringResource(composer, R.string.keys_password_confirm),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
