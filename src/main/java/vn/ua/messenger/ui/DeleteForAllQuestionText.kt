package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object DeleteForAllQuestionText : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    /**
     * The skip test reads bits 0 and 1 of changed only.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The resource is delete_for_all_q, not the delete_for_all used by DeleteForAllConfirmText,
        // DeleteForAllMenuText and DeleteForAllText.
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.delete_for_all_q), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
