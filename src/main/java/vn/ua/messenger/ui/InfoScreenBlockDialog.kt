package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.n_2
import V.r_2
import vn.ua.messenger.data.UserDto

/** Confirm button of the block dialog: closes the dialog and toggles the block on [other]. */
internal class InfoScreenBlockDialog(
    private val vm: InfoViewModel,
    private val other: UserDto,
    private val confirmBlock: Z_2<Boolean>,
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
        // Only vm and other are compared. A new confirmBlock alone keeps the stored lambda and its
        // earlier capture.
        val invalid = composerImpl.h(vm) or composerImpl.f(other)
        var onClick: Any? = composerImpl.G()
        if (invalid || onClick === V.m_2.a) {
            onClick = { onBlockConfirmed(vm, other, confirmBlock) }
            composerImpl.a0(onClick)
        }
        val onConfirm = onClick as () -> Unit
        composerImpl.p(false)
        J1.g(
            onConfirm, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$692947737$app_release`(),
            composerImpl, 805306368, 510,
        )
    }

    companion object {
        /**
         * The dialog flag is cleared before toggleBlock runs, so it is already false whatever that
         * call does. The same confirm both blocks and unblocks.
         */
        private fun onBlockConfirmed(vm: InfoViewModel, other: UserDto, confirmBlock: Z_2<Boolean>) {
            InfoSettingsScreensKt.`InfoScreen$lambda$21`(confirmBlock, false); vm.toggleBlock(other)

        }
    }
}
