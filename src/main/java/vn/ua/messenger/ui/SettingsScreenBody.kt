package vn.ua.messenger.ui

import E.w_2
import S.t1_2
import V.S_2
import V.V0_2
import V.Z_2
import V.j0_2
import V.n_2
import V.r_2
import V0.s_2
import d0.g_2

/** Password change form: current and new password fields followed by the error line. */
internal class SettingsScreenBody(
    private val curPw: Z_2,
    private val newPw: Z_2,
    private val vm: SettingsViewModel,
    private val error: V0_2,
) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        // Called before the column opens, ahead of both password fields.
        SecurityUiKt.ProtectFromOverlays(composer, 0)
        val arrangement: E.b_2 = E.k_2.a
        val spacing = E.h_2(8)
        val modifierCompanion = h0.n_2.a
        // The children of the column are spaced 8 apart through this measure policy.
        val measurePolicy: w_2 = E.u_2.a(spacing, h0.b_2.w, composer, 6)
        val composerImpl = composer as r_2
        val compositeKey = composerImpl.P
        val locals: j0_2 = composerImpl.m()
        val modifier: h0.q_2 = h0.a_2.d(composer, modifierCompanion)
        val factory: G0.i_2 = G0.j_2.b
        val applier: v3.m_2 = composerImpl.a
        // Column node: create it when inserting, reuse it otherwise.
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        V.d_2.R(composer, measurePolicy, G0.j_2.f)
        V.d_2.R(composer, locals, G0.j_2.e)
        val setKeyHash: G0.h_2 = G0.j_2.g
        // The key hash is written when inserting or when the stored value differs from
        // compositeKey.
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            l2.x_2.j(compositeKey, composerImpl, compositeKey, setKeyHash)
        }
        V.d_2.R(composer, modifier, G0.j_2.d)

        val currentPassword = InfoSettingsScreensKt.`SettingsScreen$lambda$70`(curPw)
        // A new mask instance is made on each composition, and each field gets its own.
        val currentMask = s_2()
        composerImpl.Q(5004770)
        var onCurrentChange: Any? = composerImpl.G()
        val empty: S_2 = V.m_2.a
        // Created once and never rebuilt, so the handler keeps the curPw captured on the first
        // composition.
        if (onCurrentChange === empty) {
            onCurrentChange = { it: String -> onCurPasswordChanged(curPw, it) }
            composerImpl.a0(onCurrentChange)
        }
        val onCurrentValue = onCurrentChange as (String) -> Unit
        composerImpl.p(false)
        val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
        t1_2.a(
            currentPassword, onCurrentValue, null, false, false, null,
            singletons.`getLambda$1921714963$app_release`(), null, null, null, null, null,
            null, false, currentMask, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8241084,
        )

        val newPassword = InfoSettingsScreensKt.`SettingsScreen$lambda$73`(newPw)
        val newMask = s_2()
        composerImpl.Q(5004770)
        var onNewChange: Any? = composerImpl.G()
        // Same rule as the current field: built once, keeping the first newPw.
        if (onNewChange === empty) {
            onNewChange = { it: String -> onNewPasswordChanged(newPw, it) }
            composerImpl.a0(onNewChange)
        }
        val onNewValue = onNewChange as (String) -> Unit
        composerImpl.p(false)
        // Only the new-password field carries the minimum-length hint.
        t1_2.a(
            newPassword, onNewValue, null, false, false, null,
            singletons.`getLambda$977901642$app_release`(), null, null, null, null, null,
            g_2.b(-96102889, SettingsPasswordHint(vm), composer), false, newMask, null, null,
            true, 0, 0, null, null, null, composer, 1572912, 12583296, 0, 8236988,
        )
        // The error line comes after both fields, still inside the column.
        CommonKt.ErrorLine(InfoSettingsScreensKt.`SettingsScreen$lambda$48`(error), composer, 0)
        // Pairs with composerImpl.U() above. Anything emitted after this line falls outside the
        // column.
        composerImpl.p(true)
    }

    companion object {
        /**
         * Stores the text exactly as typed. No trimming or length check happens here; the hint
         * only displays passMin.
         */
        private fun onNewPasswordChanged(newPw: Z_2, it: String) {
            InfoSettingsScreensKt.`SettingsScreen$lambda$74`(newPw, it)

        }

        private fun onCurPasswordChanged(curPw: Z_2, it: String) {
            InfoSettingsScreensKt.`SettingsScreen$lambda$71`(curPw, it)

        }
    }
}
