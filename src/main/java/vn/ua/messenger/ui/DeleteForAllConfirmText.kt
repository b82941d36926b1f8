@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.errorValue
import S.ColorSchemeKt
import S.TextKt
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object DeleteForAllConfirmText : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as RowScope, o1 as Composer, (o2 as Number).toInt())
        return Unit
    }

    /**
     * Mask 0x11 tests bits 0 and 4, so changed = 0x12 gives 0x10 (16) and may skip.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val label = m3.StringResources_androidKt.stringResource(composer, R.string.delete_for_all)
        val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
        // 131066 is 131070 with bit 2 cleared, and this is the only TextKt.Text call shown with a
        // non-zero third argument.
        TextKt.Text(label, null, composer.consume(colorSchemeLocal).errorValue, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 131066)
    }
}
