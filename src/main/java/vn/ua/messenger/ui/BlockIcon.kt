package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block

internal object BlockIcon : Function2<Any?, Any?, Any?> {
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
        IconKt.Icon(Icons.Filled.Block, null, null, 0L, composer, 48, 12)
    }
}
