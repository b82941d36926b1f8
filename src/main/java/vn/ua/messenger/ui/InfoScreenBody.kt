package vn.ua.messenger.ui

import V.*
import E.*
import F.*
import h0.*
import E.g0_2
import F.j_2
import F.u_2
import V.V0_2
import V.Z_2
import V.n_2
import V.r_2
import vn.ua.messenger.data.ChatRepository.SafetyEntry
import vn.ua.messenger.data.UserDto

/** Content of the info screen: one lazy column with the members, safety notes and the chat actions. */
internal class InfoScreenBody(
    private val members: List<UserDto>,
    private val group: Boolean,
    private val isOwner: Boolean,
    private val vm: InfoViewModel,
    private val results: V0_2<List<UserDto>>,
    private val gone: V0_2<Boolean>,
    private val onLeft: () -> Unit,
    private val loaded: V0_2<Boolean>,
    private val safety: V0_2<List<SafetyEntry>>,
    private val other: UserDto?,
    private val error: V0_2<String?>,
    private val isBlocked: Boolean,
    private val q: Z_2<String>,
    private val confirmBlock: Z_2<Boolean>,
    private val confirmLeave: Z_2<Boolean>,
) : (g0_2, n_2, Int) -> Unit {
    /**
     * Renders the list. The list content is a stored lambda, rebuilt only when a compared input
     * changes.
     */
    override fun invoke(pad: g0_2, composer: n_2, changed: Int) {
        var dirty = changed
        // When changed carries no state for pad, pad is checked here: 4 if composerImpl.f(pad)
        // holds, else 2. Example: changed 16 with f false gives dirty 18, which passes the skip
        // test below. changed 0 with f true gives 4, which does not.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as r_2).f(pad)) 4 else 2)
        }
        // Unchanged inputs: let the composer skip this group.
        if ((dirty and 0x13) == 18) {
            val skipping = composer as r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        // pad reaches the list only through this modifier.
        val modifier: h0.q_2 = androidx.compose.foundation.layout.b_2.g(h0.n_2.a, pad)
            .j(androidx.compose.foundation.layout.c_2.c)
        val composerImpl = composer as r_2
        composerImpl.Q(-1224400529)
        // Twelve inputs are compared. q, confirmBlock and confirmLeave are not, so a change in
        // only those reuses the stored lambda with its earlier captures.
        val invalid = composerImpl.h(members) or composerImpl.g(group) or composerImpl.g(isOwner) or
            composerImpl.h(vm) or composerImpl.f(results) or composerImpl.f(gone) or composerImpl.f(onLeft) or
            composerImpl.f(loaded) or composerImpl.f(safety) or composerImpl.f(other) or
            composerImpl.f(error) or composerImpl.g(isBlocked)
        var content: Any? = composerImpl.G()
        // Rebuilt when any compared input differs or when nothing is stored yet (V.m_2.a).
        if (invalid || content === V.m_2.a) {
            content = { scope: u_2 ->
                listContent(
                    members, group, isOwner, other, vm, q, results, gone, onLeft, loaded, safety, error,
                    isBlocked, confirmBlock, confirmLeave, scope,
                )
            }
            composerImpl.a0(content)
        }
        val listContent = content as (u_2) -> Unit
        composerImpl.p(false)
        n3.s_2.b(modifier, null, null, false, null, null, null, false, listContent, composerImpl, 0, 254)
    }

    companion object {
        /**
         * The item order is fixed: header, members, add-members, two fixed items, gone row,
         * empty-safety item, safety entries, contact row, status row, block row, leave row. A
         * conditional row is left out when its condition fails.
         */
        internal fun listContent(
            members: List<UserDto>,
            group: Boolean,
            isOwner: Boolean,
            other: UserDto?,
            vm: InfoViewModel,
            q: Z_2<String>,
            results: V0_2<List<UserDto>>,
            gone: V0_2<Boolean>,
            onLeft: () -> Unit,
            loaded: V0_2<Boolean>,
            safety: V0_2<List<SafetyEntry>>,
            error: V0_2<String?>,
            isBlocked: Boolean,
            confirmBlock: Z_2<Boolean>,
            confirmLeave: Z_2<Boolean>,
            scope: u_2,
        ) {
            val singletons = `ComposableSingletons$InfoSettingsScreensKt`.INSTANCE
            scope.a(singletons.`getLambda$_801650892$app_release`())

            // Members, keyed by their id.
            val memberKey = { member: UserDto -> member.id }
            val memberType =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE
            // Each id becomes an item key, so ids should be distinct within members. An empty list
            // adds no rows.
            val size = members.size
            val memberKeys =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$2`(
                    memberKey,
                    members,
                )
            val memberTypes =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$3`(
                    memberType,
                    members,
                )
            val memberRow =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$4`(members)
            val memberItems = d0.b_2(true, -632812321, memberRow)
            val listScope = scope as j_2
            listScope.b(size, memberKeys, memberTypes, memberItems)

            // Adding members is offered only to the owner of a group.
            if (group && isOwner) {
                val addMembers = `InfoSettingsScreensKt$InfoScreen$2$1$1$3`(vm, q, results, members)
                scope.a(d0.b_2(true, -2068367153, addMembers))
            }

            scope.a(singletons.`getLambda$1992922027$app_release`())

            scope.a(singletons.`getLambda$_1083765652$app_release`())

            // gone is read again at each check below. When it holds, the gone row appears and the
            // empty-safety item and the contact row are left out.
            if (InfoSettingsScreensKt.`InfoScreen$lambda$8`(gone)) {
                val goneRow = `InfoSettingsScreensKt$InfoScreen$2$1$1$4`(vm, onLeft)
                scope.a(d0.b_2(true, 154339974, goneRow))
            }
            // This placeholder shows only after loading, with no safety entries and the chat not
            // gone. Before loading, neither it nor any entry shows.
            if (InfoSettingsScreensKt.`InfoScreen$lambda$5`(loaded) &&
                InfoSettingsScreensKt.`InfoScreen$lambda$4`(safety).isEmpty() &&
                !InfoSettingsScreensKt.`InfoScreen$lambda$8`(gone)
            ) {
                scope.a(singletons.`getLambda$1372619591$app_release`())
            }

            // Safety entries, without keys.
            val safetyItems = InfoSettingsScreensKt.`InfoScreen$lambda$4`(safety)
            val safetyType =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$5`.INSTANCE
            // Without keys, these rows are identified by position, so inserting an entry shifts
            // the identity of every later row.
            val safetySize = safetyItems.size
            val safetyTypes =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$7`(
                    safetyType,
                    safetyItems,
                )
            val safetyRow =
                `InfoSettingsScreensKt$InfoScreen$2$invoke$lambda$5$lambda$4$$inlined$items$default$8`(safetyItems)
            listScope.b(safetySize, null, safetyTypes, d0.b_2(true, -632812321, safetyRow))

            // Needs a one-to-one chat with a known other user that is not gone.
            if (!group && other != null && !InfoSettingsScreensKt.`InfoScreen$lambda$8`(gone)) {
                val contactRow = `InfoSettingsScreensKt$InfoScreen$2$1$1$6`(vm)
                scope.a(d0.b_2(true, -1704068088, contactRow))
            }

            // Always added. It receives gone and error together.
            val statusRow = `InfoSettingsScreensKt$InfoScreen$2$1$1$7`(gone, error)
            scope.a(d0.b_2(true, 134513965, statusRow))

            // Block row: one-to-one chats only.
            if (!group && other != null) {
                // Unlike the contact row, this one does not check gone, so the block action stays
                // available after the chat is gone.
                val blockRow = `InfoSettingsScreensKt$InfoScreen$2$1$1$8`(isBlocked, vm, other, confirmBlock)
                scope.a(d0.b_2(true, -485788471, blockRow))
            }

            // Added for groups and one-to-one chats alike, always last.
            val leaveRow = `InfoSettingsScreensKt$InfoScreen$2$1$1$9`(confirmLeave)
            scope.a(d0.b_2(true, 1352793582, leaveRow))
        }
    }
}
