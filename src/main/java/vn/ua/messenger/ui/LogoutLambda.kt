/*
 * Renders the logout label from R.string.logout as a single Text call, with every optional
 * argument left at null or zero.
 */
package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

internal object LogoutLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unless the composer is skipping and changed masked by 3 equals 2, the label string is
        // read and drawn again on each call.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(
            m3.StringResources_androidKt.stringResource(composer, R.string.logout),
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
