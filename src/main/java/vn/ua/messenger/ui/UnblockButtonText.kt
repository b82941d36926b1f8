/*
 * Draws the unblock string as Text inside a row. The untyped three-argument invoke casts its
 * arguments and forwards them to the typed one.
 */
package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object UnblockButtonText : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as RowScope, o1 as Composer, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
            // Reached when changed and 0x11 equals 16, for example changed = 16. With changed = 17
            // or 0 the text is drawn.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.unblock), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
    }
}
