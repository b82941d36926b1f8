package vn.ua.messenger.ui

import V.*
import S.*

import S.s2
import V.n_2
import V.r_2
import m3.A_2

internal class InfoSettingsScreensSettingsScreen2_1_22_2(
    private val label: Int,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        // label is an Int, not text; A_2.v0 turns it into the shown string using the composer.
        s2.b(
            A_2.v0(composer, label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }

}
