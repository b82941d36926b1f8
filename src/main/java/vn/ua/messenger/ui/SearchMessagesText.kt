package vn.ua.messenger.ui

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.R

internal object SearchMessagesText : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null or non-numeric changed makes this cast throw; the result is always Unit.
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.search_messages), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131070)
    }
}
