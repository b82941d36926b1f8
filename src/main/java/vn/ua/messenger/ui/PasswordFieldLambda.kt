package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import h0.*
import S.s2
import S.t1_2
import V.V0_2
import V.Z_2
import V.n_2
import V.r_2
import V0.s_2
import vn.ua.messenger.R

// Delete warning with a masked password field and its error line.
internal class PasswordFieldLambda(
    private val vm: SettingsViewModel,
    private val pw: Z_2<String>,
    private val error: V0_2<String?>,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 3) == 2) {
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        SecurityUiKt.ProtectFromOverlays(composer, 0)
        val modifier = h0.n_2.a

        // Column node
        val columnPolicy = E.u_2.a(E.k_2.c, h0.b_2.w, composer, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = h0.a_2.d(composer, modifier)
        val constructor = G0.j_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        V.d_2.R(composer, columnPolicy, G0.j_2.f)
        V.d_2.R(composer, columnLocals, G0.j_2.e)
        val setKeyHash = G0.j_2.g
        if (composerImpl.O || composerImpl.G() != columnKeyHash) {
            l2.x_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        V.d_2.R(composer, columnModifier, G0.j_2.d)

        s2.b(m3.A_2.v0(composer, R.string.delete_warning), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131070)
        // Leaves 8 units of space between the warning text and the password field.
        E.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
        // The field shows whatever pw holds; edits reach pw only through the handler below.
        val password = InfoSettingsScreensKt.`SettingsScreen$lambda$60`(pw)
        val visualTransformation = s_2()
        composerImpl.Q(-1633490746)
        // Only vm decides whether the handler is rebuilt; pw is reached through the captured field
        // on every call.
        val invalid = composerImpl.h(vm)
        var onValueChange = composerImpl.G()
        if (invalid || onValueChange === V.m_2.a) {
            // Every edit stores the new text and sets vm.error to null, so an earlier error line
            // disappears as soon as the user types.
            onValueChange = { value: String ->
                InfoSettingsScreensKt.`SettingsScreen$lambda$61`(pw, value)
                vm.error.value = null
            }
            composerImpl.a0(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Unit
        composerImpl.p(false)
        t1_2.a(password, onChange, null, false, false, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$304274513$app_release`(), null, null, null,
            null, null, null, false, visualTransformation, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0,
            8241084)
        // The error line reads the error state on each call, so it follows the null set by the
        // edit handler.
        CommonKt.ErrorLine(InfoSettingsScreensKt.`SettingsScreen$lambda$48`(error), composer, 0)
        // Matches the column opened above; keep it as the last call in this block.
        composerImpl.p(true)
    }
}
