package vn.ua.messenger.ui

import V.*
import S.*
import E.*
import E.x_2
import V.n_2
import V.r_2
import vn.ua.messenger.data.MessageEntity

/**
 * Menu entries for one message bubble. Each entry first calls onMenu(false) and then runs its own
 * action, so the menu is dismissed before the action starts.
 */
internal class BubbleMenuContent(
    private val message: MessageEntity,
    private val onMenu: (Boolean) -> Unit,
    private val onReply: () -> Unit,
    private val onCopy: () -> Unit,
    private val onDeleteMe: () -> Unit,
    private val canDeleteAll: Boolean,
    private val onDeleteAll: () -> Unit,
) : (x_2, n_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: x_2, composer: n_2, changed: Int) {
        val composerImpl = composer as r_2
        // When bit 0x10 is set, bit 0x01 is clear and x() is true, L() runs and no entry is
        // emitted on this pass.
        if ((changed and 0x11) == 16 && composerImpl.x()) {
            composerImpl.L()
            return
        }
        composerImpl.Q(1394733062)
        val empty = V.m_2.a
        // Reply is offered only for a message that is not deleted and has a cid. A null cid hides
        // the entry.
        if (!message.deleted && message.cid != null) {
            val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
            val label = singletons.`getLambda$943262386$app_release`()
            composerImpl.Q(-1633490746)
            // Uses `or`, not `||`, so f() runs for both callbacks on every pass.
            val invalid = composerImpl.f(onMenu) or composerImpl.f(onReply)
            // Reuse the cached click handler unless a captured callback changed
            var onClick = composerImpl.G()
            if (invalid || onClick === empty) {
                onClick = {
                    onMenu(false)
                    onReply()
                }
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            S.m_2.b(label, onClick as () -> Unit, null, singletons.`getLambda$1500505871$app_release`(), null,
                false, null, null, null, composerImpl, 3078, 500)
        }
        // This p(false) runs whether or not the block above ran, matching the Q call before it.
        composerImpl.p(false)
        composerImpl.Q(1394740167)
        // Copy is hidden for deleted messages and for null or empty text.
        if (!message.deleted && !message.text.isNullOrEmpty()) {
            val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
            val label = singletons.`getLambda$_891445029$app_release`()
            composerImpl.Q(-1633490746)
            val invalid = composerImpl.f(onMenu) or composerImpl.f(onCopy)
            var onClick = composerImpl.G()
            if (invalid || onClick === empty) {
                onClick = {
                    onMenu(false)
                    onCopy()
                }
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            S.m_2.b(label, onClick as () -> Unit, null, singletons.`getLambda$2043599352$app_release`(), null,
                false, null, null, null, composerImpl, 3078, 500)
        }
        composerImpl.p(false)
        // Delete-for-me has no condition and is emitted on every pass.
        val singletons = `ComposableSingletons$ChatScreenKt`.INSTANCE
        val deleteMeLabel = singletons.`getLambda$326663661$app_release`()
        composerImpl.Q(-1633490746)
        val deleteMeInvalid = composerImpl.f(onMenu) or composerImpl.f(onDeleteMe)
        var onDeleteMeClick = composerImpl.G()
        if (deleteMeInvalid || onDeleteMeClick === empty) {
            onDeleteMeClick = {
                onMenu(false)
                onDeleteMe()
            }
            composerImpl.a0(onDeleteMeClick)
        }
        composerImpl.p(false)
        S.m_2.b(deleteMeLabel, onDeleteMeClick as () -> Unit, null, singletons.`getLambda$_561464694$app_release`(),
            null, false, null, null, null, composerImpl, 3078, 500)
        // Delete-for-all is emitted only when the caller passes canDeleteAll as true.
        if (canDeleteAll) {
            val deleteAllLabel = singletons.`getLambda$_2076520198$app_release`()
            composerImpl.Q(-1633490746)
            val deleteAllInvalid = composerImpl.f(onMenu) or composerImpl.f(onDeleteAll)
            var onDeleteAllClick = composerImpl.G()
            if (deleteAllInvalid || onDeleteAllClick === empty) {
                onDeleteAllClick = {
                    onMenu(false)
                    onDeleteAll()
                }
                composerImpl.a0(onDeleteAllClick)
            }
            composerImpl.p(false)
            S.m_2.b(deleteAllLabel, onDeleteAllClick as () -> Unit, null,
                singletons.`getLambda$858524183$app_release`(), null, false, null, null, null, composerImpl, 3078, 500)
        }
    }
}
