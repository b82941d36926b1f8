@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.errorValue
import S.ColorSchemeKt
import S.TextKt
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object EnableTextButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The early return happens only when changed has bit 16 set, bit 1 clear and the composer is
        // skipping. For example, 16 qualifies and 17 does not.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val text = m3.StringResources_androidKt.stringResource(composer, R.string.enable)
        val colorsLocal = ColorSchemeKt.LocalColorScheme
        // This is the only label here that passes a colour, read through consume(). Its last mask,
        // 131066, is 4 below the 131070 the other labels use.
        TextKt.Text(
            text,
            null,
            composer.consume(colorsLocal).errorValue,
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
            131066,
        )
    }
}
