package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object DeleteAccountCancelText : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The early return needs changed masked by 0x11 to equal 16 and the composer to be skipping. Any
        // other flags draw the label.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The text is resolved through v0() on each call.
        TextKt.Text(
            m3.StringResources_androidKt.stringResource(composer, R.string.cancel),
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
