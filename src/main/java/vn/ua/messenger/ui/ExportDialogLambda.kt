/*
 * Draws a button labelled with the platform cancel string; clicking it passes the shared dialog
 * flag to the companion helper, which writes false to it.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/** Button that closes the key export dialog. */
internal class ExportDialogLambda(
    private val exportDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { dismissExportDialog(exportDialog) },
        ) {
            Text(text = stringResource(id = android.R.string.cancel))
        }
    }

    companion object {
        internal fun dismissExportDialog(exportDialog: MutableState<Boolean>,): Unit
        {
            // The flag belongs to the caller, and this write is the only change this class makes
            // to it.
            exportDialog.value = false
            return Unit
        }
    }
}
