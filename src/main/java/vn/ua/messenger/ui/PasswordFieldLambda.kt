/*
 * Builds a column holding the delete warning, an 8 dp spacer, a masked password field and an error
 * line, after first calling ProtectFromOverlays. The column node is opened by hand and closed by
 * the single endNode() at the end, so every child call in between lands inside it. Typing writes
 * the new value into pw and resets vm.error to null, so a shown error is cleared as soon as the
 * password is edited.
 */
@file:OptIn(InternalComposeApi::class)

package vn.ua.messenger.ui

import S.TextKt
import S.OutlinedTextFieldKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.State
import vn.ua.messenger.R
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize

// Delete warning with a masked password field and its error line.
internal class PasswordFieldLambda(
    private val vm: SettingsViewModel,
    private val pw: MutableState<String>,
    private val error: State<String?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        SecurityUiKt.ProtectFromOverlays(composer, 0)
        val modifier = Modifier

        // Column node
        val columnPolicy = E.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // Unlike the crash notice, this column materializes the plain modifier, so it has no
        // padding.
        val columnModifier = composer.materialize(modifier)
        val constructor = G0.ComposeUiNode.Constructor
        composer.startReusableNode()
        // createNode runs only when this spot is first composed. Otherwise the existing node is
        // reused, and the Updater calls apply only changed values.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        V.Updater.set(composer, columnPolicy, G0.ComposeUiNode.SetMeasurePolicy)
        V.Updater.set(composer, columnLocals, G0.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = G0.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            V.Updater.rememberAndApply(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        V.Updater.set(composer, columnModifier, G0.ComposeUiNode.SetModifier)

        TextKt.Text(m3.StringResources_androidKt.stringResource(composer, R.string.delete_warning), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131070)
        E.SpacerKt.Spacer(composer, modifier.height(8f.dp))
        val password = InfoSettingsScreensKt.passwordOf(pw)
        // The transformation masks the displayed characters, while pw keeps the plain text that is
        // typed.
        val visualTransformation = PasswordVisualTransformation()
        composer.startReplaceGroup(-1633490746)
        // Only vm is compared; pw is captured from this instance and read through its state when
        // the handler runs.
        val invalid = composer.changedInstance(vm)
        var onValueChange = composer.rememberedValue()
        if (invalid || onValueChange === Composer.Empty) {
            onValueChange = { value: String ->
                InfoSettingsScreensKt.setPassword(pw, value)
                vm.error.value = null
            }
            composer.updateRememberedValue(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Unit
        composer.endReplaceGroup()
        OutlinedTextFieldKt.OutlinedTextField(password, onChange, null, false, false, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$304274513$app_release`(), null, null, null,
            null, null, null, false, visualTransformation, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0,
            8241084)
        // The error line sits after the field inside the same column, before endNode() closes it.
        CommonKt.ErrorLine(InfoSettingsScreensKt.errorOf(error), composer, 0)
        composer.endNode()
    }
}
