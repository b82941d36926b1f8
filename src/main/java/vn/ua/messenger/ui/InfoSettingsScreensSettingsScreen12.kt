package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen12(
    private val vm: SettingsViewModel,
    private val newName: Z_2<String>,
    private val rename: Z_2<Boolean>,
) : (n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        // A name of only spaces counts as blank, so the action stays disabled until some non-space
        // character is typed.
        val enabled = !newName.value.isBlank()
        val composerImpl = composer as r_2
        composerImpl.Q(-1746271574)
        val vmChanged = composerImpl.h(vm)
        // Remembered click handler, rebuilt when the view model changes
        var onClick = composerImpl.G()
        if (vmChanged || onClick === m_2.a) {
            onClick = { renameAndClose(vm, newName, rename) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$743499418$app_release`(),
            composerImpl, 805306368, 506
        )
    }

    companion object {
        /**
         * Sends the typed name, then clears the rename flag; newName is read at click time, not
         * when the handler was built.
         */
        internal fun renameAndClose(
            model: SettingsViewModel,
            newName: Z_2<String>,
            rename: Z_2<Boolean>,
        ) {
            model.rename(newName.value)
            rename.value = false
        }
    }
}
