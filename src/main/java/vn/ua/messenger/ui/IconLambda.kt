package vn.ua.messenger.ui


import S.B0_2
import n3.s_2
import androidx.compose.runtime.Composer

internal object IconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This icon is fetched from s_2.x() on every call rather than cached here.
        B0_2.a(s_2.x(), null, null, 0L, composer, 48, 12)
    }
}
