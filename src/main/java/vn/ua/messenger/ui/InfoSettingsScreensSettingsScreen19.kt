package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen19(
    private val del: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        val composerImpl = composer as r_2
        composerImpl.Q(5004770)
        // Remembered once for the lifetime of the group
        var onClick = composerImpl.G()
        // Built once with no keys; it reaches del only through the captured holder.
        if (onClick === m_2.a) {
            onClick = { closeDeleteDialog(del) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_1714147653$app_release`(),
            composerImpl, 805306374, 510
        )
    }

    companion object {
        /**
         * Only clears the dialog flag; no delete call is made from here.
         */
        internal fun closeDeleteDialog(del: Z_2<Boolean>) {
            del.value = false
        }
    }
}
