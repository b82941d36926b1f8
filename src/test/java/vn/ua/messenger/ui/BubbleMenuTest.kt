/*
 * Renders BubbleMenuContent and DeleteForAllDismissButton on their own in a compose rule. It calls
 * the composable functions they return with currentComposer instead of going through the chat
 * screen. Callbacks append to a list, so the test checks both which ran and in what order.
 * Swapping the message held in a mutableStateOf makes the menu recompose for a deleted message.
 */
package vn.ua.messenger.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.ua.messenger.R
import vn.ua.messenger.data.MessageEntity

/** The message menu and the delete-for-all dialog (compiled pieces and their chat singleton table entries). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BubbleMenuTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Labels are looked up from the app's resources, so the assertions follow the current locale's
     * strings.
     */
    private val res = ApplicationProvider.getApplicationContext<Application>().resources

    /**
     * Only deleted varies; every other field is fixed.
     */
    private fun message(deleted: Boolean) = MessageEntity(
        serverId = "s1", conversationId = "c1", senderId = "u1", senderName = "Ann", outgoing = false,
        kind = "text", text = "hi", mediaJson = null, payloadJson = "{}", status = "sent", createdAt = 1L,
        cid = "cid1", deleted = deleted,
    )

    @Test
    fun replyClosesMenuThenReplies_deletedMessageOffersOnlyDeleteForMe() {
        val calls = mutableListOf<String>()
        val current = mutableStateOf(message(deleted = false))
        compose.setContent {
            Column {
                // The ColumnScope receiver comes from the surrounding Column, and currentComposer
                // drives the returned function. The first callback records its argument, which
                // tapping Reply passes as false.
                BubbleMenuContent(current.value, { calls += "menu:$it" }, { calls += "reply" }, {}, {}, true, {})
                    .invoke(this, currentComposer, 0)
            }
        }
        compose.onNodeWithText(res.getString(R.string.copy)).assertExists()
        compose.onNodeWithText(res.getString(R.string.delete_for_all)).assertExists()
        compose.onNodeWithText(res.getString(R.string.reply)).performClick()
        // The menu callback must run before the reply callback, with false as its argument.
        assertEquals(listOf("menu:false", "reply"), calls)

        // Writing the state recomposes the same content with a deleted message, and no second
        // setContent is needed.
        current.value = message(deleted = true)
        compose.onNodeWithText(res.getString(R.string.delete_for_me)).assertExists()
        compose.onNodeWithText(res.getString(R.string.reply)).assertDoesNotExist()
        compose.onNodeWithText(res.getString(R.string.copy)).assertDoesNotExist()
    }

    @Test
    fun deleteForAllDialogCancelKeepsTheMessage() {
        val confirmAll = mutableStateOf<MessageEntity?>(message(deleted = false))
        // confirmAll holds the message awaiting confirmation; Cancel has to clear it to null.
        compose.setContent { DeleteForAllDismissButton(confirmAll).invoke(currentComposer, 0) }
        compose.onNodeWithText(res.getString(R.string.cancel)).performClick()
        assertEquals(null, confirmAll.value)
    }
}
