/*
 * Draws an icon button that copies the current name into newName and sets rename to true, so the
 * dialog opens with the present name already filled in. The click handler is remembered and
 * rebuilt only when changed(name) reports a change. The name itself is read through nameOf at
 * click time, not when the handler is built.
 */
package vn.ua.messenger.ui

import S.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

// Button that opens the rename dialog prefilled with the current name.
internal class RenameDialogLambda(
    private val name: State<String>,
    private val newName: MutableState<String>,
    private val rename: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1746271574)
        val invalid = composer.changed(name)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                InfoSettingsScreensKt.setNewName(newName, InfoSettingsScreensKt.nameOf(name))
                InfoSettingsScreensKt.setRename(rename, true)
            }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        composer.endReplaceGroup()
        ButtonKt.IconButton(click, null, false, null, null,
            `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE.`getLambda$1183689359$app_release`(), composer, 196608, 30)
    }
}
