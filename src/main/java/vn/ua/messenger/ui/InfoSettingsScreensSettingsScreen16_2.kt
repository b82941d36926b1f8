package vn.ua.messenger.ui

import V.*
import S.*
import S.J1
import V.Z_2
import V.m_2
import V.n_2
import V.r_2
import vn.ua.messenger.data.AppSettings

internal class InfoSettingsScreensSettingsScreen16_2(
    private val vm: SettingsViewModel,
    private val d: Int,
    private val pendingAutoDel: Z_2<Int?>,
) : (n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        val composerImpl = composer as r_2
        composerImpl.Q(-1746271574)
        // d is a key as well, so a changed d rebuilds the handler instead of writing the old
        // value.
        val keysChanged = composerImpl.h(vm) or composerImpl.d(d)
        // Remembered click handler, rebuilt when the view model or value changes
        var onClick = composerImpl.G()
        if (keysChanged || onClick === m_2.a) {
            onClick = { updateAutoDeleteSetting(vm, d, pendingAutoDel) }
            composerImpl.a0(onClick)
        }
        composerImpl.p(false)
        J1.g(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$_485292948$app_release`(),
            composerImpl, 805306368, 510
        )
    }

    companion object {
        /**
         * Saves d as the auto-delete setting, then sets pendingAutoDel to null, as
         * closeAutoDeleteDialog does without saving.
         */
        internal fun updateAutoDeleteSetting(
            model: SettingsViewModel,
            d: Int,
            pendingAutoDel: Z_2<Int?>,
        ) {
            model.update { withAutoDeleteValue(d, it) }
            pendingAutoDel.value = null
        }

        /**
         * copy changes only autoDelete; every other AppSettings field keeps its current value.
         */
        internal fun withAutoDeleteValue(d: Int, settings: AppSettings): AppSettings {
            return settings.copy(autoDelete = d)
        }
    }
}
