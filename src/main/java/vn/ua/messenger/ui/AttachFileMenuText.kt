/*
 * Label lambda for the attach-file entry. The Any-typed invoke casts to Composer and Int, throwing
 * on other types, and forwards to the typed invoke. That method skips the group when the low bits
 * of changed equal 2 and the composer is skipping, and otherwise draws Text with the attach_file
 * string.
 */
package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object AttachFileMenuText : Function2<Any?, Any?, Any?> {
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
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.attach_file), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
