package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import i.*
import E.x_2
import V.MutableState
import V.n_2
import V.r_2
import i.g_2

/**
 * Attach menu with a photo entry and a file entry. Both set attachMenu to false before calling
 * their picker.
 */
internal class AttachMenuContent(
    private val photoPicker: g_2<androidx.activity.result.PickVisualMediaRequest>,
    private val filePicker: g_2<Array<String>>,
    private val attachMenu: MutableState<Boolean>,
) : (x_2, n_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: x_2, composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        if ((changed and 0x11) == 16 && composerImpl.x()) {
            composerImpl.L()
            return
        }
        val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
        val photoLabel = singletons.`getLambda$908451274$app_release`()
        composerImpl.Q(-1633490746)
        // Only a change of photoPicker, checked with h(), rebuilds this handler. attachMenu is
        // captured but never checked.
        val photoInvalid = composerImpl.h(photoPicker)
        // Reuse the cached click handler unless the launcher changed
        var onPhotoClick = composerImpl.G()
        val empty = V.m_2.a
        if (photoInvalid || onPhotoClick === empty) {
            onPhotoClick = {
                ChatScreenKt.`ChatScreen$lambda$37`(attachMenu, false)
                photoPicker.j(k.j_2())
            }
            composerImpl.a0(onPhotoClick)
        }
        composerImpl.p(false)
        S.m_2.b(photoLabel, onPhotoClick as () -> Unit, null, singletons.`getLambda$1844769895$app_release`(), null,
            false, null, null, null, composerImpl, 3078, 500)
        val fileLabel = singletons.`getLambda$1224246067$app_release`()
        composerImpl.Q(-1633490746)
        // Same rule as the photo entry: only a different filePicker rebuilds the cached handler.
        val fileInvalid = composerImpl.h(filePicker)
        var onFileClick = composerImpl.G()
        if (fileInvalid || onFileClick === empty) {
            onFileClick = {
                ChatScreenKt.`ChatScreen$lambda$37`(attachMenu, false)
                filePicker.j(arrayOf("*/*"))
            }
            composerImpl.a0(onFileClick)
        }
        composerImpl.p(false)
        S.m_2.b(fileLabel, onFileClick as () -> Unit, null, singletons.`getLambda$_916691312$app_release`(), null,
            false, null, null, null, composerImpl, 3078, 500)
    }
}
