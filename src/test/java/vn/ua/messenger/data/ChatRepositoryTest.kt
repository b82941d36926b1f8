/*
 * Sends a text from one TestDevice to another through UaStubServer and checks that the receiver
 * reads the same plain text. The second device is built on OtherDevice storage, so its
 * preferences, database and keys stay apart from the first device's. Both users register before
 * the chat is created, and the server is stopped even if an assertion fails.
 */
package vn.ua.messenger.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.stub.UaStubServer

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    @Test fun textFromAReachesBDecrypted() = runBlocking {
        val server = UaStubServer()
        System.setProperty("ua.api.url", server.start())
        try {
            val app = ApplicationProvider.getApplicationContext<android.content.Context>()
            val a = TestDevice(app)
            val b = TestDevice(OtherDevice(app, "b"))
            b.auth.register("bob", "Bob", "correct horse", null)
            a.auth.register("alice", "Alice", "correct horse", null)
            // Alice creates the chat by bob's username and sends into the returned conversation
            // id; bob reads that same id.
            val conv = a.chats.createDirect("bob")
            a.chats.sendText(conv, "привіт, Bob", null)
            // Bob's local messages are read only after syncInbox has fetched the inbox.
            b.chats.syncInbox()
            assertEquals(listOf("привіт, Bob"), b.chats.messages(conv).first().map { it.text })
        } finally {
            server.stop()
        }
    }
}
