/*
 * Fills the attach menu with two entries, one launching photoPicker and one launching filePicker.
 * Each click handler is cached in the composition through rememberedValue and rebuilt only when
 * its own launcher instance changes. Both handlers first write false to the shared attachMenu
 * state through setAttachMenu, then launch their picker.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.activity.result.PickVisualMediaRequest

internal class AttachMenuContent(
    private val photoPicker: ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>,
    private val filePicker: ActivityResultLauncher<Array<String>>,
    private val attachMenu: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Both labels, and the fourth DropdownMenuItem argument of each entry, come from this one
        // singleton object.
        val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
        val photoLabel = singletons.`getLambda$908451274$app_release`()
        composer.startReplaceGroup(-1633490746)
        // Only a change of photoPicker, checked with changedInstance(), rebuilds this handler. attachMenu is
        // captured but never checked.
        val photoInvalid = composer.changedInstance(photoPicker)
        // Reuse the cached click handler unless the launcher changed
        var onPhotoClick = composer.rememberedValue()
        val empty = Composer.Empty
        if (photoInvalid || onPhotoClick === empty) {
            // Built on the first pass, when the slot holds Composer.Empty, or after photoPicker
            // changes; it launches a PickVisualMediaRequest built with no arguments.
            onPhotoClick = {
                ChatScreenKt.setAttachMenu(attachMenu, false)
                photoPicker.launch(PickVisualMediaRequest())
            }
            composer.updateRememberedValue(onPhotoClick)
        }
        composer.endReplaceGroup()
        S.AndroidMenuKt.DropdownMenuItem(photoLabel, onPhotoClick as () -> Unit, null, singletons.`getLambda$1844769895$app_release`(), null,
            false, null, null, null, composer, 3078, 500)
        val fileLabel = singletons.`getLambda$1224246067$app_release`()
        composer.startReplaceGroup(-1633490746)
        // Keyed on filePicker alone, so replacing only photoPicker leaves this handler cached, and
        // vice versa.
        val fileInvalid = composer.changedInstance(filePicker)
        var onFileClick = composer.rememberedValue()
        if (fileInvalid || onFileClick === empty) {
            onFileClick = {
                ChatScreenKt.setAttachMenu(attachMenu, false)
                filePicker.launch(arrayOf("*/*"))
            }
            composer.updateRememberedValue(onFileClick)
        }
        composer.endReplaceGroup()
        S.AndroidMenuKt.DropdownMenuItem(fileLabel, onFileClick as () -> Unit, null, singletons.`getLambda$_916691312$app_release`(), null,
            false, null, null, null, composer, 3078, 500)
    }
}
