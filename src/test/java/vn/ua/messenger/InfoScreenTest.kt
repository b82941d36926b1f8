/*
 * Opens a chat's info screen the way a user does: the row in the list, then the clickable title in
 * the chat's top bar. From there it checks the member list, adding a member, leaving a chat and
 * blocking. family() creates a group owned by the signed-up user, ann, with bob in it, and returns
 * its id. button scrolls the info list to an action and taps it, and confirm then taps the
 * matching button inside the dialog. Every destructive step therefore needs both calls, in that
 * order.
 */
package vn.ua.messenger

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat's info screen: members, adding one, leaving, blocking the other user. */
@RunWith(RobolectricTestRunner::class)
class InfoScreenTest : AppJobTest() {
    private fun openInfo(title: String) {
        launch()
        shows(title).performClick()
        inChat(title)
        rule.waitForIdle()
        // The title text can appear on more than one node; requiring a click action picks the top
        // bar's title, which opens the info screen.
        shows(hasText(title) and hasClickAction()).performClick()
        shows(R.string.members)
    }

    /** Taps the list's button labelled [id], scrolled into view. */
    private fun button(id: Int) {
        // The action may lie below the visible part of the list, so it is scrolled into view
        // before tap looks for it.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(app.getString(id)))
        tap(id)
    }

    /**
     * Requiring a dialog ancestor tells the confirm button apart from the list button that has the
     * same label.
     */
    private fun confirm(id: Int) =
        shows(hasText(app.getString(id)) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

    private fun family(): String {
        user("bob")
        signUp("ann")
        // The group is created through the signed-up user's own repositories, so ann is its owner;
        // bob is created first so he can be added by username.
        return runBlocking { chats.createGroup("Family", listOf("bob")) }
    }

    @Test
    fun ownerSeesMembersAndAddsOne() {
        val id = family()
        user("carol")
        openInfo("Family")
        shows("Ann")
        shows("Bob")
        type(R.string.search, "carol")
        shows("@carol").performClick()
        // The addition is checked in the repository rather than on screen: this polls the
        // conversation's members for up to 10 seconds until carol is among them.
        rule.waitUntil(10_000) {
            runBlocking { chats.members(chats.conversation(id).first()!!) }.any { it.username == "carol" }
        }
    }

    @Test
    fun leavingReturnsToTheListWithoutTheChat() {
        family()
        openInfo("Family")
        button(R.string.leave_chat)
        confirm(R.string.leave_chat)
        shows(R.string.messages_title)
        gone("Family")
    }

    @Test
    fun blockAndUnblockTheOtherUser() {
        val bob = user("bob")
        signUp("ann")
        runBlocking { bob.chats.createDirect("ann") }
        openInfo("Bob")
        button(R.string.block_user)
        confirm(R.string.block_user)
        button(R.string.unblock_user)
        // The dialog's confirm label for unblocking differs from the list button's label. Once
        // unblocked, the block action is offered again.
        confirm(R.string.unblock)
        shows(R.string.block_user)
    }
}
