/*
 * Draws the leave-chat button's row content: an exit icon, an 8 dp gap, then the leave_chat
 * string. The icon and the text both use the color scheme's error color. The untyped invoke casts
 * its arguments and passes them to the typed one, which may skip the whole group when the composer
 * allows it.
 */
@file:OptIn(InternalComposeApi::class)

package vn.ua.messenger.ui

import androidx.compose.ui.graphics.vector.ImageVector
import S.IconKt
import S.ColorSchemeKt
import S.TextKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import vn.ua.messenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.InternalComposeApi

internal object LeaveChatButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Throws if scope, composer or changed is null or has the wrong type; otherwise the result is
     * Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 0x11) == 16) {
            // The composer is asked about skipping only when bits 0x11 of changed equal 16; with
            // any other pattern the content is emitted.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon: ImageVector = Icons.AutoMirrored.Filled.ExitToApp
        val colorsLocal = ColorSchemeKt.LocalColorScheme
        // The icon and the text both take error from the value read for ColorSchemeKt.LocalColorScheme, so their colors stay
        // matched.
        IconKt.Icon(icon, null, null, composer.consume(colorsLocal).error.value.toLong(), composer, 48, 4)
        E.SpacerKt.Spacer(composer, Modifier.width(8.dp))
        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.leave_chat), null, composer.consume(colorsLocal).error.value.toLong(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
    }
}
