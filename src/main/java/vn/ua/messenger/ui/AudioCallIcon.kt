/*
 * Audio-call icon lambda. The Any-typed invoke casts and forwards to the typed invoke, which skips
 * the group under the same changed-and-skipping test as the other icons, or else draws
 * Icons.Filled.Call.
 */
package vn.ua.messenger.ui

import S.IconKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call

internal object AudioCallIcon : Function2<Any?, Any?, Any?> {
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
        // Unlike the icons that pass null, the second argument here is the resolved audio_call
        // string, and the flag argument is 0 rather than 48.
        IconKt.Icon(Icons.Filled.Call, m3.StringResources_androidKt.stringResource(composer, R.string.audio_call), null, 0L, composer, 0, 12)
    }
}
