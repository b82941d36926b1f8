package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen13(
    private val rename: Z_2<Boolean>,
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
        // No keys are checked, so the first lambda is kept; it reaches rename only through the
        // holder it captured.
        if (onClick === m_2.a) {
            onClick = { closeRenameDialog(rename) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1242056220$app_release`(),
            composerImpl, 805306374, 510
        )
    }

    companion object {
        /**
         * Only clears the flag; newName keeps whatever was typed.
         */
        internal fun closeRenameDialog(rename: Z_2<Boolean>) {
            rename.value = false
        }
    }
}
