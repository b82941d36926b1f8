/*
 * Lays out the export dialog body as a column after calling ProtectFromOverlays. The column holds
 * a small hint, a masked password field, a masked repeat field and the error line. Each field
 * writes every keystroke straight back into caller-owned state through a companion setter. The
 * mismatch argument is a plain Boolean fixed for this instance, so it changes only when the caller
 * builds a new one.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R

/** Content of the key export dialog: hint, password, repeated password and error line. */
internal class SettingsScreenFieldsLambda(
    private val mismatch: Boolean,
    private val exportPw: MutableState<String>,
    private val exportPw2: MutableState<String>,
    private val error: State<String?>,
) {
    @Composable
    operator fun invoke() {
        ProtectFromOverlays()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp),) {
            Text(
                text = stringResource(id = R.string.keys_export_hint),
                style = MaterialTheme.typography.bodySmall,
            )
            TextField(
                value = exportPw.value,
                onValueChange = { setExportPassword(exportPw, it) },
                label = {
                    Text(text = stringResource(id = R.string.keys_export_password),)
                },
                supportingText = {
                    Text(text = stringResource(id = R.string.keys_export_password_hint),)
                },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            TextField(
                value = exportPw2.value,
                onValueChange = { setConfirmPassword(exportPw2, it) },
                isError = exportPw2.value.length > 0 && mismatch,
                label = {
                    Text(text = stringResource(id = R.string.keys_export_password_repeat),)
                },
                supportingText = { PasswordMismatchLambda(mismatch, exportPw2)() },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // Reading error.value here subscribes this composition to the State, so a new error
            // message recomposes the column. A null is passed on to ErrorLine unchanged.
            ErrorLine(error.value)
        }
        return Unit
    }

    companion object {
        internal fun setConfirmPassword(exportPw2: MutableState<String>,
            it: String,): Unit
        {
            exportPw2.value = it
            return Unit
        }


        internal fun setExportPassword(exportPw: MutableState<String>,
            it: String,): Unit
        {
            exportPw.value = it
            return Unit
        }
    }
}
