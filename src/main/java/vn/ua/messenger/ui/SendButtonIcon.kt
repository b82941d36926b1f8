@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.primaryValue
import S.IconKt
import S.ColorSchemeKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send

internal object SendButtonIcon : Function2<Any?, Any?, Any?> {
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
        val sendIcon: ImageVector = Icons.AutoMirrored.Filled.Send
        val sendLabel = m3.StringResources_androidKt.stringResource(composer, R.string.send)
        val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
        // The last argument is 4, not 12, as in every call shown with a fourth argument other than 0L.
        IconKt.Icon(sendIcon, sendLabel, null, composer.consume(colorSchemeLocal).primaryValue, composer, 0, 4)
    }
}
