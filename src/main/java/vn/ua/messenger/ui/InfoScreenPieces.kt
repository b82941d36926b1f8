package vn.ua.messenger.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vn.ua.messenger.R
import vn.ua.messenger.data.ChatRepository.SafetyEntry
import vn.ua.messenger.data.UserDto

/*
 * The compiled class names of InfoScreen's list content (InfoScreenBody) and of its lambdas, as
 * InfoScreenBody, InfoScreenCallback and the Java dispatchers call them. Each row is the one the
 * source-form InfoScreen draws.
 */

@Suppress("UNCHECKED_CAST")
private fun row(content: @Composable LazyItemScope.() -> Unit) =
    content as Function3<LazyItemScope, Composer, Int, Unit>

@Suppress("UNCHECKED_CAST")
private fun <T> rows(content: @Composable LazyItemScope.(T) -> Unit) =
    content as Function4<LazyItemScope, T, Composer, Int, Unit>

/** items(list) default content type: none. */
internal object MemberNoContentType : (UserDto) -> Any? {
    override fun invoke(u: UserDto): Any? = null
}

/** The member list's item key: the key of the member at the index. */
internal class MemberItemKey(
    private val key: (UserDto) -> Any,
    private val items: List<UserDto>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/** The member list's content type at the index. */
internal class MemberItemContentType(
    private val type: (UserDto) -> Any?,
    private val items: List<UserDto>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = type(items[index])
}

/** One member row: name, handle, avatar and the owner mark. */
internal class MemberItemContent(
    private val items: List<UserDto>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        memberRow(scope, items[index], composer, 0)
}

private val memberRow = rows<UserDto> { u ->
    ListItem(
        headlineContent = { MemberNameText(u)() },
        supportingContent = { MemberHandleText(u)() },
        leadingContent = { UserAvatarItem(u)() },
        trailingContent = { OwnerRoleText(u)() },
    )
}

/** items(list) default content type for the safety entries: none. */
internal object SafetyNoContentType : (SafetyEntry) -> Any? {
    override fun invoke(e: SafetyEntry): Any? = null
}

/** The safety list's content type at the index. */
internal class SafetyItemContentType(
    private val type: (SafetyEntry) -> Any?,
    private val items: List<SafetyEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = type(items[index])
}

/** One safety entry: whose device, verified or not, and its number (as VerifyBlock shows them). */
internal class SafetyItemContent(
    private val items: List<SafetyEntry>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        safetyRow(scope, items[index], composer, 0)
}

private val safetyRow = rows<SafetyEntry> { s ->
    ListItem(
        headlineContent = { Text("${s.name} · ${s.deviceId}${if (s.verified) " ✓" else ""}", style = MaterialTheme.typography.labelMedium) },
        supportingContent = { Text(s.number, style = MaterialTheme.typography.bodySmall) },
    )
}

/** The owner's add-members row ([MemberListItems]) and its lambdas. */
internal class AddMembersRow(
    vm: InfoViewModel, q: MutableState<String>, results: State<List<UserDto>>, members: List<UserDto>,
) : Function3<LazyItemScope, Composer, Int, Unit> by row({ with(MemberListItems(vm, q, results, members)) { invoke() } }) {
    companion object {
        /** A tapped result joins the chat and the query is cleared. */
        @JvmStatic
        fun addMember(vm: InfoViewModel, user: UserDto, q: MutableState<String>): Any {
            vm.add(user.username)
            q.value = ""
            return Unit
        }

        @JvmStatic
        fun onSearchChanged(vm: InfoViewModel, q: MutableState<String>, s: String): Any {
            q.value = s
            vm.search(s)
            return Unit
        }
    }
}

/** The gone-chat row ([RemoveMemberItem]) and its remove action. */
internal class ChatGoneRow(vm: InfoViewModel, onLeft: () -> Unit) :
    Function3<LazyItemScope, Composer, Int, Unit> by row({ with(RemoveMemberItem(vm, onLeft)) { invoke() } }) {
    companion object {
        @JvmStatic
        fun onRemove(vm: InfoViewModel, onLeft: Function0<Any?>): Any {
            vm.removeLocal { onLeft.invoke() }
            return Unit
        }
    }
}

/** The verification row of a direct chat ([VerifyBlockItem]). */
internal class VerifyRow(vm: InfoViewModel) :
    Function3<LazyItemScope, Composer, Int, Unit> by row({ with(VerifyBlockItem(vm)) { invoke() } })

/** The status row ([ErrorItem]). */
internal class StatusRow(gone: State<Boolean>, error: State<String?>) :
    Function3<LazyItemScope, Composer, Int, Unit> by row({ with(ErrorItem(gone, error)) { invoke() } })

/** The block row: opens the block (or unblock) confirmation. */
internal class BlockRow(
    isBlocked: Boolean, @Suppress("UNUSED_PARAMETER") vm: InfoViewModel, @Suppress("UNUSED_PARAMETER") other: UserDto,
    confirmBlock: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> by row({
    TextButton(onClick = { confirmBlock.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(stringResource(if (isBlocked) R.string.unblock_user else R.string.block_user))
    }
})

/** The leave row: opens the leave confirmation. */
internal class LeaveRow(confirmLeave: MutableState<Boolean>) :
    Function3<LazyItemScope, Composer, Int, Unit> by row({
        TextButton(onClick = { confirmLeave.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(stringResource(R.string.leave_chat), color = MaterialTheme.colorScheme.error)
        }
    }) {
    companion object {
        @JvmStatic
        fun confirmLeave(confirmLeave: MutableState<Boolean>): Any {
            confirmLeave.value = true
            return Unit
        }
    }
}

/** InfoScreen's Scaffold content lambda: the list (InfoScreenCallback) and its item key. */
internal object InfoListActions {
    @JvmStatic
    fun userIdOf(u: UserDto): Any = u.id

    @JvmStatic
    fun buildInfoList(
        members: List<UserDto>, group: Boolean, isOwner: Boolean, other: UserDto?, vm: InfoViewModel,
        q: MutableState<String>, results: State<List<UserDto>>, gone: State<Boolean>, onLeft: Function0<Any?>,
        loaded: State<Boolean>, safety: State<List<SafetyEntry>>, error: State<String?>, isBlocked: Boolean,
        confirmBlock: MutableState<Boolean>, confirmLeave: MutableState<Boolean>, scope: LazyListScope,
    ): Any {
        InfoScreenBody.listContent(
            members, group, isOwner, other, vm, q, results, gone, { onLeft.invoke() }, loaded, safety, error,
            isBlocked, confirmBlock, confirmLeave, scope,
        )
        return Unit
    }
}

/** The block confirmation's buttons. */
internal object BlockConfirmActions {
    @JvmStatic
    fun onBlockConfirmed(vm: InfoViewModel, other: UserDto, confirmBlock: MutableState<Boolean>): Any {
        confirmBlock.value = false
        vm.toggleBlock(other)
        return Unit
    }
}

internal object BlockDismissActions {
    @JvmStatic
    fun onBlockDismissed(confirmBlock: MutableState<Boolean>): Any {
        confirmBlock.value = false
        return Unit
    }
}

/** The leave confirmation's buttons. */
internal object LeaveConfirmActions {
    @JvmStatic
    fun onLeaveConfirmed(vm: InfoViewModel, onLeft: Function0<Any?>, confirmLeave: MutableState<Boolean>): Any {
        confirmLeave.value = false
        vm.leave { onLeft.invoke() }
        return Unit
    }
}

internal object LeaveDismissActions {
    @JvmStatic
    fun onLeaveDismissed(confirmLeave: MutableState<Boolean>): Any {
        confirmLeave.value = false
        return Unit
    }
}
