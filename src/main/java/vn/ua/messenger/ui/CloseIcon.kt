package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal object CloseIcon : Function2<Any?, Any?, Any?> {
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
        // 3120 is 48 + 3072 (bits 10 and 11), and the last argument 4 appears alongside the
        // o0.PackedColors.White fourth argument instead of 0L.
        IconKt.Icon(Icons.Filled.Close, null, null, o0.PackedColors.White, composer, 3120, 4)
    }
}
