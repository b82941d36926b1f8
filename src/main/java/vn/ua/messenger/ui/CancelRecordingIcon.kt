@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.errorValue
import S.IconKt
import S.ColorSchemeKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal object CancelRecordingIcon : Function2<Any?, Any?, Any?> {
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
        // This is the same Icons.Filled.Delete vector used by DeleteMenuIcon.
        val cancelIcon: ImageVector = Icons.Filled.Delete
        val cancelLabel = m3.StringResources_androidKt.stringResource(composer, R.string.cancel_recording)
        val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
        // This reads the same error entry as the delete_for_all label in DeleteForAllConfirmText, so both follow one
        // value; the last argument is 4 rather than 12 alongside that fourth argument.
        IconKt.Icon(cancelIcon, cancelLabel, null, composer.consume(colorSchemeLocal).errorValue, composer, 0, 4)
    }
}
