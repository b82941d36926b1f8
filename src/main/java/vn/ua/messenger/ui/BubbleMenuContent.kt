/*
 * Fills a message's dropdown with up to four entries, wired to onReply, onCopy, onDeleteMe and
 * onDeleteAll. Which entries appear depends on message.deleted, message.cid, message.text and
 * canDeleteAll; only the onDeleteMe entry is unconditional. Every click handler calls
 * onMenu(false) before its action. Each handler is cached through rememberedValue and rebuilt when
 * onMenu or its own callback changes. For example, a deleted message with canDeleteAll false shows
 * only the onDeleteMe entry.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.MessageEntity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class BubbleMenuContent(
    private val message: MessageEntity,
    private val onMenu: (Boolean) -> Unit,
    private val onReply: () -> Unit,
    private val onCopy: () -> Unit,
    private val onDeleteMe: () -> Unit,
    private val canDeleteAll: Boolean,
    private val onDeleteAll: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When bit 0x10 is set, bit 0x01 is clear and the composer is skipping, skipToGroupEnd() runs and no entry is
        // emitted on this pass.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each conditional entry sits in its own replace group, so when its condition flips, the
        // remembered slots of the entries after it keep their positions.
        composer.startReplaceGroup(1394733062)
        val empty = Composer.Empty
        // Reply needs a non-null cid as well as an undeleted message; a message whose cid is null
        // never offers it.
        if (!message.deleted && message.cid != null) {
            val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
            val label = singletons.`getLambda$943262386$app_release`()
            composer.startReplaceGroup(-1633490746)
            // Uses or, not `||`, so changed() runs for both callbacks on every pass.
            val invalid = composer.changed(onMenu) or composer.changed(onReply)
            // Reuse the cached click handler unless a captured callback changed
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                // The handler captures only onMenu and onReply, not message, so the two changed()
                // checks cover everything it uses.
                onClick = {
                    onMenu(false)
                    onReply()
                }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The cast back to () -> Unit is needed because rememberedValue returns Any?.
            S.AndroidMenuKt.DropdownMenuItem(label, onClick as () -> Unit, null, singletons.`getLambda$1500505871$app_release`(), null,
                false, null, null, null, composer, 3078, 500)
        }
        // This endReplaceGroup() runs whether or not the block above ran, matching the
        // startReplaceGroup call before it.
        composer.endReplaceGroup()
        composer.startReplaceGroup(1394740167)
        // isNullOrEmpty hides copy for both null and "" text; an undeleted message with text "hi"
        // shows it.
        if (!message.deleted && !message.text.isNullOrEmpty()) {
            val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
            val label = singletons.`getLambda$_891445029$app_release`()
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changed(onMenu) or composer.changed(onCopy)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = {
                    onMenu(false)
                    onCopy()
                }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            S.AndroidMenuKt.DropdownMenuItem(label, onClick as () -> Unit, null, singletons.`getLambda$2043599352$app_release`(), null,
                false, null, null, null, composer, 3078, 500)
        }
        composer.endReplaceGroup()
        // This entry has no condition and no group of its own, so it appears for every message,
        // deleted or not.
        val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
        val deleteMeLabel = singletons.`getLambda$326663661$app_release`()
        composer.startReplaceGroup(-1633490746)
        val deleteMeInvalid = composer.changed(onMenu) or composer.changed(onDeleteMe)
        var onDeleteMeClick = composer.rememberedValue()
        if (deleteMeInvalid || onDeleteMeClick === empty) {
            onDeleteMeClick = {
                onMenu(false)
                onDeleteMe()
            }
            composer.updateRememberedValue(onDeleteMeClick)
        }
        composer.endReplaceGroup()
        S.AndroidMenuKt.DropdownMenuItem(deleteMeLabel, onDeleteMeClick as () -> Unit, null, singletons.`getLambda$_561464694$app_release`(),
            null, false, null, null, null, composer, 3078, 500)
        // Only canDeleteAll gates this entry; the message's own fields are not checked here.
        if (canDeleteAll) {
            val deleteAllLabel = singletons.`getLambda$_2076520198$app_release`()
            composer.startReplaceGroup(-1633490746)
            val deleteAllInvalid = composer.changed(onMenu) or composer.changed(onDeleteAll)
            var onDeleteAllClick = composer.rememberedValue()
            if (deleteAllInvalid || onDeleteAllClick === empty) {
                onDeleteAllClick = {
                    onMenu(false)
                    onDeleteAll()
                }
                composer.updateRememberedValue(onDeleteAllClick)
            }
            composer.endReplaceGroup()
            S.AndroidMenuKt.DropdownMenuItem(deleteAllLabel, onDeleteAllClick as () -> Unit, null,
                singletons.`getLambda$858524183$app_release`(), null, false, null, null, null, composer, 3078, 500)
        }
    }
}
