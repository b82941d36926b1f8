/*
 * Builds the info screen's scrolling content as a LazyColumn padded by pad and filling the
 * remaining space. invoke keeps one list-building lambda in the composition, rebuilt only when a
 * compared input changes, and hands it to LazyColumn. That lambda calls listContent, which adds
 * rows in a fixed order: a fixed first item, the members, an add-members row for group owners, two
 * fixed items, a gone row, an empty-safety note, the safety entries, then verify, status, block
 * and leave rows. Which rows appear depends on group, isOwner, other and the gone, loaded and
 * safety states.
 */
package vn.ua.messenger.ui

import F.composableItem
import F.composableItems
import vn.ua.messenger.data.ChatRepository.SafetyEntry
import vn.ua.messenger.data.UserDto
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize

/** Content of the info screen: one lazy column with the members, safety notes and the chat actions. */
internal class InfoScreenBody(
    private val members: List<UserDto>,
    private val group: Boolean,
    private val isOwner: Boolean,
    private val vm: InfoViewModel,
    private val results: State<List<UserDto>>,
    private val gone: State<Boolean>,
    private val onLeft: () -> Unit,
    private val loaded: State<Boolean>,
    private val safety: State<List<SafetyEntry>>,
    private val other: UserDto?,
    private val error: State<String?>,
    private val isBlocked: Boolean,
    private val q: MutableState<String>,
    private val confirmBlock: MutableState<Boolean>,
    private val confirmLeave: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(pad: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When changed carries no state for pad, pad is checked here: 4 if composer.changed(pad)
        // holds, else 2. Example: changed 16 with changed() false gives dirty 18, which passes the skip
        // test below. changed 0 with changed() true gives 4, which does not.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(pad)) 4 else 2)
        }
        // Unchanged inputs: let the composer skip this group.
        if ((dirty and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Padding is applied before fillMaxSize, so the list fills the space left inside pad.
        val modifier: Modifier = Modifier.padding(pad)
            .then(Modifier.fillMaxSize())
        composer.startReplaceGroup(-1224400529)
        // The non-short-circuit or makes every changed() call run; each call also stores its value
        // for the next comparison, so stopping at the first true one would leave later slots out
        // of step.
        val invalid = composer.changedInstance(members) or composer.changed(group) or composer.changed(isOwner) or
            composer.changedInstance(vm) or composer.changed(results) or composer.changed(gone) or composer.changed(onLeft) or
            composer.changed(loaded) or composer.changed(safety) or composer.changed(other) or
            composer.changed(error) or composer.changed(isBlocked)
        var content: Any? = composer.rememberedValue()
        // Rebuilt when any compared input differs or when nothing is stored yet (Composer.Empty).
        if (invalid || content === Composer.Empty) {
            content = { scope: LazyListScope ->
                listContent(
                    members, group, isOwner, other, vm, q, results, gone, onLeft, loaded, safety, error,
                    isBlocked, confirmBlock, confirmLeave, scope,
                )
            }
            composer.updateRememberedValue(content)
        }
        // The cast holds because only the lambda built above is ever stored in this slot.
        val listContent = content as (LazyListScope) -> Unit
        composer.endReplaceGroup()
        // LazyColumn invokes the remembered lambda with its LazyListScope to register the rows.
        n3.LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, listContent, composer, 0, 254)
    }

    companion object {
        /**
         * Registers every row on scope in display order. The gone, loaded and safety states are
         * read through the InfoSettingsScreensKt helpers each time this runs, and each conditional
         * row below is added only when its test holds at that moment.
         */
        internal fun listContent(
            members: List<UserDto>,
            group: Boolean,
            isOwner: Boolean,
            other: UserDto?,
            vm: InfoViewModel,
            q: MutableState<String>,
            results: State<List<UserDto>>,
            gone: State<Boolean>,
            onLeft: () -> Unit,
            loaded: State<Boolean>,
            safety: State<List<SafetyEntry>>,
            error: State<String?>,
            isBlocked: Boolean,
            confirmBlock: MutableState<Boolean>,
            confirmLeave: MutableState<Boolean>,
            scope: LazyListScope,
        ) {
            val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
            // Fixed item placed before the members.
            scope.composableItem(singletons.`getLambda$_801650892$app_release`())

            // Members, keyed by their id.
            val memberKey = { member: UserDto -> member.id }
            val memberType =
                MemberNoContentType.INSTANCE
            val size = members.size
            // memberKey returns member.id and is handed, with the list, to MemberItemKey as the
            // key provider for composableItems.
            val memberKeys =
                MemberItemKey(
                    memberKey,
                    members,
                )
            val memberTypes =
                MemberItemContentType(
                    memberType,
                    members,
                )
            val memberRow =
                MemberItemContent(members)
            // Wraps the per-member renderer in a composable lambda instance that composableItems
            // calls for each index.
            val memberItems = d0.composableLambdaInstance(true, -632812321, memberRow)
            val listScope = scope as LazyListScope
            // One item per member; an empty members list adds no rows here.
            listScope.composableItems(size, memberKeys, memberTypes, memberItems)

            // Only a group owner gets the add-members row; one-to-one chats and non-owners never
            // show it.
            if (group && isOwner) {
                val addMembers = AddMembersRow(vm, q, results, members)
                scope.composableItem(d0.composableLambdaInstance(true, -2068367153, addMembers))
            }

            scope.composableItem(singletons.`getLambda$1992922027$app_release`())

            scope.composableItem(singletons.`getLambda$_1083765652$app_release`())

            // When the chat is gone, a row built from vm and onLeft is added.
            if (InfoSettingsScreensKt.goneOf(gone)) {
                val goneRow = ChatGoneRow(vm, onLeft)
                scope.composableItem(d0.composableLambdaInstance(true, 154339974, goneRow))
            }
            // The note needs all three: loading finished, no safety entries, and the chat not
            // gone. Example: loaded true, safety empty and gone false shows it; gone true hides it
            // even when nothing was loaded.
            if (InfoSettingsScreensKt.loadedOf(loaded) &&
                InfoSettingsScreensKt.safetyOf(safety).isEmpty() &&
                !InfoSettingsScreensKt.goneOf(gone)
            ) {
                scope.composableItem(singletons.`getLambda$1372619591$app_release`())
            }

            // Safety entries, without keys.
            val safetyItems = InfoSettingsScreensKt.safetyOf(safety)
            val safetyType =
                SafetyNoContentType.INSTANCE
            val safetySize = safetyItems.size
            val safetyTypes =
                SafetyItemContentType(
                    safetyType,
                    safetyItems,
                )
            val safetyRow =
                SafetyItemContent(safetyItems)
            // A null key leaves these rows keyed by position, so their state follows the index,
            // not the entry.
            listScope.composableItems(safetySize, null, safetyTypes, d0.composableLambdaInstance(true, -632812321, safetyRow))

            // The verify row needs a one-to-one chat, a known other user and a chat that is not
            // gone.
            if (!group && other != null && !InfoSettingsScreensKt.goneOf(gone)) {
                val contactRow = VerifyRow(vm)
                scope.composableItem(d0.composableLambdaInstance(true, -1704068088, contactRow))
            }

            // Always added, with the gone and error states passed in.
            val statusRow = StatusRow(gone, error)
            scope.composableItem(d0.composableLambdaInstance(true, 134513965, statusRow))

            // Block row: one-to-one chats only.
            if (!group && other != null) {
                // Unlike the verify row, this one does not check gone, so it stays when the chat
                // is gone.
                val blockRow = BlockRow(isBlocked, vm, other, confirmBlock)
                scope.composableItem(d0.composableLambdaInstance(true, -485788471, blockRow))
            }

            // Always added and always last; it only receives the confirmLeave flag.
            val leaveRow = LeaveRow(confirmLeave)
            scope.composableItem(d0.composableLambdaInstance(true, 1352793582, leaveRow))
        }
    }
}
