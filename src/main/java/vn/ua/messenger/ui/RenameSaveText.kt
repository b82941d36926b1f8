/*
 * Shows the save string as the text of a button row; the untyped invoke casts its arguments and
 * passes them to the typed one.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

internal object RenameSaveText : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.save), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
    }
}
