package vn.ua.messenger.ui

import androidx.compose.material3.TextButton
import S.ButtonKt.TextButton as TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import vn.ua.messenger.data.MessageEntity

/**
 * Dialog button that dismisses the delete-for-everyone confirmation.
 */
internal class DeleteForAllDismissButton(
    private val confirmAllDelegate: MutableState<MessageEntity?>,
) : (Composer, Int) -> Unit {

    companion object {

        @JvmStatic
        fun dismissConfirmAction(confirmAll: MutableState<MessageEntity?>): Unit {
      // Clearing the pending message is all that dismissing does; nothing is deleted.
      confirmAll.value = null
      return Unit
}
}

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(5004770)
        val confirmAll = confirmAllDelegate
        var dismissAction = composer.rememberedValue()
        // Remembered with no keys, so the lambda keeps the confirmAllDelegate captured on first
        // composition.
        if (dismissAction === Composer.Empty) {
            dismissAction = { dismissConfirmAction(confirmAll) }
            composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceGroup()

        @Suppress("UNCHECKED_CAST")
        TextButton(
            dismissAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$ChatScreenKt`.INSTANCE.`getLambda$757350177$app_release`(),
            composer,
            805306374,
            510
        )
    }
}
