package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer

internal object MessageHintText : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    /**
     * Odd values of changed never skip, because bit 0 makes changed and 3 equal 1 or 3; changed =
     * 2 or 10 may skip.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Only the string resource differs from the other TextKt.Text text calls shown.
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.message_hint), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
