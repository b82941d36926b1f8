@file:OptIn(InternalComposeApi::class)

package vn.ua.messenger.ui

import androidx.compose.ui.graphics.vector.ImageVector
import S.B0_2
import S.W_2
import S.s2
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
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Scope and composer are cast unchecked, so a wrong type or a null changed throws here.
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // skip when the composer reports nothing changed
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon: ImageVector = Icons.AutoMirrored.Filled.ExitToApp
        val colorsLocal = W_2.a
        // The icon and the text both take error from the value read for W_2.a, so their colors stay
        // matched.
        B0_2.a(icon, null, null, composer.consume(colorsLocal).error.value.toLong(), composer, 48, 4)
        E.c_2.a(composer, Modifier.width(8.dp))
        s2.b(m3.A_2.v0(composer, R.string.leave_chat), null, composer.consume(colorsLocal).error.value.toLong(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
    }
}
