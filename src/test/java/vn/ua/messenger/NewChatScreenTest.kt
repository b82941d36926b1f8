/*
 * Covers the two new-chat flows that start from the list: a direct chat picked by searching a
 * username, and a group built from two searched usernames.
 */
package vn.ua.messenger

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starting a direct chat and creating a group from searched usernames. */
@RunWith(RobolectricTestRunner::class)
class NewChatScreenTest : AppJobTest() {
    @Test
    fun directChatBySearchingAUsername() {
        user("bob")
        signUp("ann")
        launch()
        tap(R.string.new_chat)
        type(R.string.search_username, "bob")
        shows("@bob").performClick()
        // The search result disappearing shows that the picker closed before the chat screen is
        // checked.
        gone("@bob")
        inChat("Bob")
    }

    @Test
    fun groupWithTwoMembers() {
        user("bob")
        user("carol")
        signUp("ann")
        launch()
        tab(R.string.tab_groups)
        tap(R.string.new_group)
        type(R.string.group_title, "Family")
        type(R.string.search_username, "bob")
        shows("@bob").performClick()
        // Replacing the field's text clears "bob", so only carol's result is offered to tap.
        shows(app.getString(R.string.search_username)).performTextReplacement("carol")
        shows("@carol").performClick()
        tap(R.string.create_group)
        gone("@carol")
        inChat("Family")
        // The plural is formatted for 3: the creator plus the two picked members.
        shows(app.resources.getQuantityString(R.plurals.members_count, 3, 3))
    }
}
