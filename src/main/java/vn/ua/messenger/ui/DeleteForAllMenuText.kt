package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object DeleteForAllMenuText : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    /**
     * This has the same text and arguments as DeleteForAllText, so a change to one does not
     * reach the other.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Mask 131070 sets bits 1 to 16 only.
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.delete_for_all), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
