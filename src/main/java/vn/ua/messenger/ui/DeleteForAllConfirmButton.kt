package vn.ua.messenger.ui

import androidx.compose.material3.TextButton
import S.ButtonKt.TextButton as TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import vn.ua.messenger.data.MessageEntity

/**
 * Dialog button that confirms deleting a message for everyone.
 */
internal class DeleteForAllConfirmButton(
    private val vm: ChatViewModel,
    private val entity: MessageEntity,
    private val confirmAllDelegate: MutableState<MessageEntity?>,
) : (Composer, Int) -> Unit {

    companion object {

        @JvmStatic
        fun deleteForAllAction(model: ChatViewModel, entity: MessageEntity, confirmAll: MutableState<MessageEntity?>): Unit {
      // The pending confirmation is cleared first, so the dialog state is reset before the
      // deletion is requested.
      confirmAll.value = null
      model.deleteForAll(entity)
      return Unit
}
}

    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low bits means no forced recomposition, so the button can be
        // skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1746271574)
        // Rebuilt when vm or entity changes, so the click always deletes the message currently
        // shown.
        val invalid = composer.changedInstance(vm) or composer.changed(entity)
        var deleteAction = composer.rememberedValue()
        if (invalid || deleteAction === Composer.Empty) {
            deleteAction = { deleteForAllAction(vm, entity, confirmAllDelegate) }
            composer.updateRememberedValue(deleteAction)
        }
        composer.endReplaceGroup()

        @Suppress("UNCHECKED_CAST")
        TextButton(
            deleteAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$ChatScreenKt`.INSTANCE.`getLambda$_1542314397$app_release`(),
            composer,
            805306368,
            510
        )
    }
}
