package vn.ua.messenger.ui


import S.B0_2
import n3.s_2
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$ChatScreenKt$9` : Function2<Any?, Any?, Any?> {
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
        // This uses the same n3.s_2.w() vector as the cancel-recording button, but with a null
        // label, 48 and 12.
        B0_2.a(s_2.w(), null, null, 0L, composer, 48, 12)
    }
}
