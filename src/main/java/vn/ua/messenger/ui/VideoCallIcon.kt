package vn.ua.messenger.ui

import S.IconKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam

internal object VideoCallIcon : Function2<Any?, Any?, Any?> {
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
        // Unlike the arrow and image icons, this file keeps no cached vector, so Icons.Filled.Videocam is read
        // on every call that does not skip.
        IconKt.Icon(Icons.Filled.Videocam, m3.StringResources_androidKt.stringResource(composer, R.string.video_call), null, 0L, composer, 0, 12)
    }
}
