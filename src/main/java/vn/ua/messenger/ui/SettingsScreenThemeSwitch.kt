package vn.ua.messenger.ui

import V.*
import S.*
import S.H1_2
import V.V0_2
import V.n_2
import V.r_2
import vn.ua.messenger.data.AppSettings

// Radio button that selects one theme option.
internal class SettingsScreenThemeSwitch(
    private val v: Int,
    private val vm: SettingsViewModel,
    private val state: V0_2<AppSettings>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        // True only for the option whose v equals the theme in state, so at most one switch in the
        // group shows as selected.
        val selected = InfoSettingsScreensKt.`SettingsScreen$lambda$45`(state).theme == v
        composerImpl.Q(-1633490746)
        val invalid = composerImpl.h(vm) or composerImpl.d(v)
        val model = vm
        val theme = v
        var onClick = composerImpl.G()
        // Remembered click handler, rebuilt when the view model or theme changes
        if (invalid || onClick === V.m_2.a) {
            // The handler replaces the state through update with a copy carrying this option's
            // theme.
            onClick = {
                model.update { it.copy(theme) }
            }
            composerImpl.a0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composerImpl.p(false)
        H1_2.a(selected, click, null, false, null, null, composerImpl, 0)
    }
}
