/*
 * Draws the copy string resource as a plain Text, exposed as a two-argument function that takes a
 * composer and changed flags.
 */
package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object CopyMenuText : Function2<Any?, Any?, Any?> {
    /**
     * The untyped invoke casts its arguments to Composer and Number, so anything else throws
     * ClassCastException; it always returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.copy), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131070)
    }
}
