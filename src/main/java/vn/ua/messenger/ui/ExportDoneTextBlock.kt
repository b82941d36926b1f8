package vn.ua.messenger.ui

import S.TextKt
import vn.ua.messenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

// Shows whether the keys were exported or the export hint.
internal class ExportDoneTextBlock(
    private val exported: State<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val text: String
        if (InfoSettingsScreensKt.exportedOf(exported)) {
            // Each branch passes its own key to startReplaceGroup, and the single endReplaceGroup()
            // below closes whichever branch ran, so a new branch needs its own startReplaceGroup.
            composer.startReplaceGroup(2145210096)
            text = m3.StringResources_androidKt.stringResource(composer, R.string.keys_export_done)
        } else {
            composer.startReplaceGroup(2145211602)
            text = m3.StringResources_androidKt.stringResource(composer, R.string.keys_info_settings)
        }
        composer.endReplaceGroup()
        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
