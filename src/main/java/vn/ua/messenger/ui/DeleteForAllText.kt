package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object DeleteForAllText : Function2<Any?, Any?, Any?> {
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
        // This duplicates DeleteForAllMenuText exactly, including delete_for_all and 131070, so both must be edited
        // to change this text.
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.delete_for_all), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
