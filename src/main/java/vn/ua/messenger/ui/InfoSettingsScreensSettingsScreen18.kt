package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.V0_2
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen18(
    private val vm: SettingsViewModel,
    private val onLoggedOut: () -> Unit,
    private val pw: Z_2<String>,
    private val busy: V0_2<Boolean>,
    private val del: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        // Any non-empty password enables the action, even spaces only; it stays disabled while
        // busy is true.
        val enabled = pw.value.length > 0 && !busy.value
        val composerImpl = composer as r_2
        composerImpl.Q(-1224400529)
        // pw and del are not keys: the handler reads them through their holders, so their current
        // values are used at click time.
        val keysChanged = composerImpl.h(vm) or composerImpl.f(onLoggedOut)
        // Remembered click handler, rebuilt when the view model or callback changes
        var onClick = composerImpl.G()
        if (keysChanged || onClick === m_2.a) {
            onClick = { deleteAccountAndLogout(vm, pw, onLoggedOut, del) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$2082262841$app_release`(),
            composerImpl, 805306368, 506
        )
    }

    companion object {
        /**
         * Runs only when deleteAccount invokes its callback; the dialog flag is cleared before
         * onLoggedOut runs.
         */
        internal fun onDeleteAccountDone(
            onLoggedOut: () -> Unit,
            del: Z_2<Boolean>,
        ) {
            del.value = false
            onLoggedOut()
        }

        internal fun deleteAccountAndLogout(
            model: SettingsViewModel,
            pw: Z_2<String>,
            onLoggedOut: () -> Unit,
            del: Z_2<Boolean>,
        ) {
            model.deleteAccount(pw.value) {
                onDeleteAccountDone(onLoggedOut, del)
            }
        }
    }
}
