package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.n_2
import V.r_2

/** Confirm button of the leave dialog: closes the dialog and leaves, calling [onLeft] afterwards. */
internal class InfoScreenLeaveDialog(
    private val vm: InfoViewModel,
    private val onLeft: () -> Unit,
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
        composerImpl.Q(-1746271574)
        // vm and onLeft are compared but confirmLeave is not, so a new confirmLeave alone keeps
        // the stored lambda.
        val invalid = composerImpl.h(vm) or composerImpl.f(onLeft)
        var onClick: Any? = composerImpl.G()
        if (invalid || onClick === V.m_2.a) {
            onClick = { onLeaveConfirmed(vm, onLeft, confirmLeave) }
            composerImpl.a0(onClick)
        }
        val onConfirm = onClick as () -> Unit
        composerImpl.p(false)
        J1.g(
            onConfirm, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_472057086$app_release`(),
            composerImpl, 805306368, 510,
        )
    }

    companion object {
        /**
         * The dialog flag is cleared before vm.leave runs. onLeft is handed to vm.leave rather
         * than called here, so it runs only if the view model invokes it.
         */
        private fun onLeaveConfirmed(vm: InfoViewModel, onLeft: () -> Unit, confirmLeave: Z_2<Boolean>) {
            InfoSettingsScreensKt.`InfoScreen$lambda$15`(confirmLeave, false); vm.leave(onLeft)

        }
    }
}
