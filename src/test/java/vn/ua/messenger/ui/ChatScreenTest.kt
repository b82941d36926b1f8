/*
 * Registers two users on a UaStubServer and sends a Cyrillic text into their direct chat. It then
 * renders ChatScreenContent for that conversation with a ChatViewModel and waits for the text to
 * appear. ChatScreenContent takes each piece of screen state as its own argument. The test
 * therefore builds them itself, through collectAsState on the view model's flows and remembered
 * mutable states. It invokes the result with zero padding.
 */
package vn.ua.messenger.ui

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.ua.messenger.data.MediaItem
import vn.ua.messenger.data.MessageEntity
import vn.ua.messenger.data.OtherDevice
import vn.ua.messenger.data.TestDevice
import vn.ua.messenger.stub.UaStubServer

/** The chat screen lists a conversation's messages (its compiled content, ChatScreenContent, and MessageItem). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = UaStubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun sentMessageIsListed() {
        // The property must be set before any TestDevice is built.
        System.setProperty("ua.api.url", server.start())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val me = TestDevice(app)
        val conv = runBlocking {
            // Bob registers from a second TestDevice before alice's createDirect names him.
            TestDevice(OtherDevice(app, "b")).auth.register("bob", "Bob", "correct horse", null)
            me.auth.register("alice", "Alice", "correct horse", null)
            // also keeps the conversation id as the block's result after the message is sent.
            me.chats.createDirect("bob").also { me.chats.sendText(it, "привіт", null) }
        }
        // The view model is created only after the conversation and message exist on the server.
        val vm = ChatViewModel(SavedStateHandle(mapOf("id" to conv)), app, me.chats, me.media, me.store, me.blocks, me.tor)
        // The screen's compiled content, as ChatScreen's Scaffold runs it (the top bar's Tor chip needs a Hilt activity).
        compose.setContent {
            // The arguments are positional, so their order must match ChatScreenContent's
            // parameter list.
            ChatScreenContent(
                rememberLazyListState(), vm.messages.collectAsState(), {}, vm.conversation.collectAsState(), vm,
                vm.voice.state.collectAsState(), LocalContext.current, vm.store.settings.collectAsState(),
                rememberCoroutineScope(), {}, remember { mutableStateOf<Long?>(null) },
                remember { mutableStateOf<MessageEntity?>(null) }, remember { mutableStateOf<MessageEntity?>(null) },
                remember { mutableStateOf(false) }, remember { mutableStateOf<String?>(null) },
                remember { mutableStateOf<MediaItem?>(null) }, remember { mutableStateOf(true) },
                remember { mutableIntStateOf(0) }, remember { mutableIntStateOf(0) },
            ).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
        // The message list arrives asynchronously, so this waits up to five seconds before the
        // plain assertion below.
        compose.waitUntil(5_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("привіт")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("привіт").assertExists()
    }
}
