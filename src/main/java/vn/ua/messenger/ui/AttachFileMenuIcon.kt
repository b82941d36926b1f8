package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop

internal object AttachFileMenuIcon : Function2<Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException unless o is a Composer and o1 is a Number.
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
        // 48 goes with a null second argument in every IconKt.Icon call shown.
        IconKt.Icon(Icons.Filled.Stop, null, null, 0L, composer, 48, 12)
    }
}
