/*
 * Composable body held as a plain function object. The Any-typed invoke casts its arguments to
 * Composer and Int and forwards them to the typed invoke. That method returns early when the low
 * two bits of changed equal 2 and the composer is skipping, for example changed 2. Otherwise it
 * draws Icons.Filled.PersonAdd through IconKt.Icon.
 */
package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd

internal object AddMemberIcon : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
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
        IconKt.Icon(Icons.Filled.PersonAdd, null, null, 0L, composer, 48, 12)
    }
}
