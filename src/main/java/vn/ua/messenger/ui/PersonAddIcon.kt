package vn.ua.messenger.ui

import S.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd

internal object PersonAddIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This icon is fetched from Icons.Filled.PersonAdd on every call rather than cached here.
        IconKt.Icon(Icons.Filled.PersonAdd, null, null, 0L, composer, 48, 12)
    }
}
