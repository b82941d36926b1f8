package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen15_3(
    private val pendingWipe: Z_2<Int?>,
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
        // Built once with no keys; it reaches pendingWipe only through the captured holder.
        if (onClick === m_2.a) {
            onClick = { closeWipeDialog(pendingWipe) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$972010053$app_release`(),
            composerImpl, 805306374, 510
        )
    }

    companion object {
        /**
         * Clears the pending value without calling update, so the saved wipe setting stays as it
         * was.
         */
        internal fun closeWipeDialog(pendingWipe: Z_2<Int?>) {
            pendingWipe.value = null
        }
    }
}
