/*
 * Drives the chat list through Compose under Robolectric. State is seeded first through another
 * user's repositories, and then the app is launched as the signed-up user. bobWrites creates bob,
 * signs ann up and has bob open a direct chat and send a text, all before launch. menu
 * long-presses a row and taps one of its items. The tests check what the list renders for chats
 * someone else started: the row and its count, row actions, and the groups tab filter.
 */
package vn.ua.messenger

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat and group lists with what other users start. */
@RunWith(RobolectricTestRunner::class)
class ChatsScreenTest : AppJobTest() {
    /**
     * Returns the direct chat's id after bob has sent one text into it; ann is signed up first so
     * her username exists when bob creates the chat.
     */
    private fun bobWrites(): String {
        val bob = user("bob")
        signUp("ann")
        return runBlocking { bob.chats.createDirect("ann").also { bob.chats.sendText(it, "привіт, Анно", null) } }
    }

    /**
     * Long-pressing the row opens its menu; the item is then tapped by its string id.
     */
    private fun menu(row: String, item: Int) {
        shows(row).performTouchInput { longClick() }
        tap(item)
    }

    @Test
    fun listShowsAChatStartedByAnotherUser() {
        bobWrites()
        launch()
        shows("Bob")
        shows("привіт, Анно")
        // A single message from bob appears on his row as a count of 1.
        shows("1")
    }

    @Test
    fun lockActionShowsOnlyWithTheAppLockOn() {
        signUp("ann")
        launch()
        shows(R.string.messages_title)
        // Before the setting is on, no node carries the lock action's description; fetching all
        // nodes gives an empty list here, where a single-node lookup would fail.
        assertTrue(rule.onAllNodes(hasContentDescription(app.getString(R.string.lock_now))).fetchSemanticsNodes().isEmpty())
        // The setting is changed while the list is already shown, so the action must appear
        // without a relaunch.
        store.updateSettings { it.copy(appLock = true) }
        tap(R.string.lock_now)
        shows(R.string.unlock)
    }

    @Test
    fun rowMenuPinsMutesAndArchives() {
        bobWrites()
        launch()
        menu("Bob", R.string.pin)
        shows(hasContentDescription(app.getString(R.string.pin)))
        menu("Bob", R.string.mute)
        shows(hasContentDescription(app.getString(R.string.mute)))
        menu("Bob", R.string.archive)
        // Archived chats leave the main list; the archive count entry opens them, and there the
        // row's menu offers unarchive instead.
        tap(R.string.archive_count)
        shows(R.string.archive)
        menu("Bob", R.string.unarchive)
        // Unarchiving moves the chat out of the archive view, so its row is gone there.
        gone("Bob")
    }

    @Test
    fun groupsTabShowsOnlyGroups() {
        val bob = user("bob")
        signUp("ann")
        runBlocking { bob.chats.createDirect("ann"); bob.chats.createGroup("Family", listOf("ann")) }
        launch()
        shows("Bob")
        shows("Family")
        tab(R.string.tab_groups)
        gone("Bob")
        shows("Family")
    }
}
