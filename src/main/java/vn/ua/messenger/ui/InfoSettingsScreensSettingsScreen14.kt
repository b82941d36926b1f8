package vn.ua.messenger.ui

import V.*
import S.*

import S.t1_2
import V.Z_2
import V.m_2
import V.n_2
import V.r_2

internal class InfoSettingsScreensSettingsScreen14(
    private val newName: Z_2<String>,
) : (n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        // Skip the group when nothing changed and the composer is skipping
        if ((changed and 3) == 2 && (composer as r_2).x()) {
            composer.L()
            return
        }
        // Read here so the field shows the holder's value as of this composition.
        val currentName = newName.value
        val composerImpl = composer as r_2
        composerImpl.Q(5004770)
        // Remembered once for the lifetime of the group
        var onValueChange = composerImpl.G()
        if (onValueChange === m_2.a) {
            onValueChange = { value: String -> updateNewName(newName, value) }
            composerImpl.a0(onValueChange)
        }
        composerImpl.p(false)
        t1_2.a(
            currentName, onValueChange as (String) -> Unit, null, false, false, null, null, null, null, null,
            null, null, null, false, null, null, null, true, 0, 0, null, null, null,
            composerImpl, 48, 12582912, 0, 8257532
        )
    }

    companion object {
        internal fun updateNewName(newName: Z_2<String>, value: String) {
            // Caps the name at 64 characters: a 70-character paste keeps only the first 64, and
            // shorter input is stored unchanged.
            newName.value = value.take(64)
        }
    }
}
