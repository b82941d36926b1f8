/*
 * Seeds one message from bob, searches for one of its words, and opens the hit. The chat with bob
 * is then expected to show that message.
 */
package vn.ua.messenger

import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local message search and opening a hit's chat. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : AppJobTest() {
    @Test
    fun searchFindsAMessageAndOpensItsChat() {
        val bob = user("bob")
        signUp("ann")
        runBlocking { bob.chats.sendText(bob.chats.createDirect("ann"), "зустріч о сьомій", null) }
        launch()
        // Waiting for the message on the list first ensures it has reached this device before the
        // search runs.
        shows("зустріч о сьомій")
        tap(R.string.search_messages)
        type(R.string.search, "сьомій")
        shows("зустріч о сьомій").performClick()
        // The search field's label leaving the screen shows that the search screen closed.
        gone(app.getString(R.string.search))
        inChat("Bob")
        shows("зустріч о сьомій")
    }
}
