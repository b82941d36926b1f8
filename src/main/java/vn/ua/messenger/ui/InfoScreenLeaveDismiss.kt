package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.n_2
import V.r_2

/** Cancel button of the leave dialog: only closes the dialog. */
internal class InfoScreenLeaveDismiss(
    private val confirmLeave: Z_2<Boolean>,
) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val composerImpl = composer as r_2
        composerImpl.Q(5004770)
        var onClick: Any? = composerImpl.G()
        // Built only on the first composition and never rebuilt, so the click keeps the
        // confirmLeave captured at that time.
        if (onClick === V.m_2.a) {
            onClick = { onLeaveDismissed(confirmLeave) }
            composerImpl.a0(onClick)
        }
        val onDismiss = onClick as () -> Unit
        composerImpl.p(false)
        J1.g(
            onDismiss, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$926896516$app_release`(),
            composerImpl, 805306374, 510,
        )
    }

    companion object {
        /**
         * Only clears the flag. vm.leave is not reached, so onLeft is never called from this path.
         */
        private fun onLeaveDismissed(confirmLeave: Z_2<Boolean>) {
            InfoSettingsScreensKt.`InfoScreen$lambda$15`(confirmLeave, false)
        }
    }
}
