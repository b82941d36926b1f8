/*
 * Builds the app's call stack by hand in the inner class App against a UaStubServer. The server's
 * URL goes into the ua.api.url system property before any App is built. Each test makes its own
 * App, with a fresh in-memory Room database and a SecureStore whose useTor setting is fixed first.
 * It then shows CallScreen with a CallViewModel and waits for the screen's outcome text. It also
 * reads the call history to see what was logged.
 */
package vn.ua.messenger.ui

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallManager
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.data.AppDb
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.ConfigRepository
import vn.ua.messenger.data.MediaRepository
import vn.ua.messenger.data.Notifier
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.SessionEvents
import vn.ua.messenger.di.AppModule
import vn.ua.messenger.stub.UaStubServer
import vn.ua.messenger.tor.TorManager

/** The call screen runs a call up to LiveKit's room connect, or refuses it while Tor is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallScreenTest {
    @get:Rule val rule = createComposeRule()
    private val server = UaStubServer()
    private val ctx = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // start() returns the URL the client must use.
        System.setProperty("ua.api.url", server.start())
        // Grants RECORD_AUDIO through Robolectric's shadow before any call screen is shown.
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = server.stop()

    /** The app's call stack, wired as the Dagger component wires it. */
    private inner class App(useTor: Boolean) {
        // useTor is written before TorManager and the repositories are built from the same store.
        val store = SecureStore(ctx).apply { updateSettings { it.copy(useTor = useTor) } }
        val json = AppModule.json()
        val tor = TorManager(ctx, store)
        val api = AppModule.api(AppModule.okHttp(store, SessionEvents(), tor), json)
        // allowMainThreadQueries lets the test's runBlocking reads reach Room from the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(ctx, AppDb::class.java).allowMainThreadQueries().build()
        val crypto = CryptoManager(db)
        val blocks = BlockRepository(api, store, json)
        val media = MediaRepository(ctx, api, ConfigRepository(api, store, json), store)
        val auth = AuthRepository(ctx, api, store, crypto, db, media, blocks, json)
        val signals = CallSignals()
        val history = CallHistory(db)
        // The same CallSignals and CallHistory instances go to both ChatRepository and the view
        // model, so signals and history rows meet in one place.
        val chat = ChatRepository(ctx, api, db, crypto, store, json, media, Notifier(ctx), signals, blocks, history, tor)

        // The id reaches the view model through SavedStateHandle under the key "id", as a
        // navigation argument would.
        fun callVm(id: String) = CallViewModel(SavedStateHandle(mapOf("id" to id)),
            CallManager(ctx, api, signals, Notifier(ctx)), chat, history, tor, ctx, signals)
    }

    /**
     * Polls the semantics tree for up to 10 seconds, matching on a substring so surrounding text
     * does not matter.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun groupCallRunsUpToTheRoomConnectAndFails() {
        val app = App(useTor = false)
        // Bob is registered first because createGroup names him as a member.
        val conv = runBlocking {
            app.auth.register("bob", "Bob", "password-123", null)
            app.auth.register("alice", "Alice", "password-123", null)
            app.chat.createGroup("Team", listOf("bob"))
        }
        rule.setContent { CallScreen({}, app.callVm(conv)) }
        // The rtc config and token come from the stand-in; WebRTC's native library is Android-only,
        // so the connect fails and the screen shows the failure.
        waitForText(ctx.getString(R.string.call_failed))
        runBlocking {
            // single() also asserts that exactly one history row was written.
            val row = app.history.all.first().single()
            // The failed connect is logged as no_answer under the group's title.
            assertEquals(listOf("Team", "no_answer"), listOf(row.title, row.status))
            assertTrue(row.outgoing)
            // The token holder counts in the room, as the chat's join pill reads it.
            assertEquals(1, app.chat.roomStatus(conv))
        }
    }

    @Test
    fun callWhileTorIsOnIsRefused() {
        val app = App(useTor = true)
        // No conversation is created; "c1" is only the id handed to the view model.
        rule.setContent { CallScreen({}, app.callVm("c1")) }
        waitForText(ctx.getString(R.string.tor_calls_disabled))
        // A refused call leaves no history row.
        runBlocking { assertTrue(app.history.all.first().isEmpty()) }
    }
}
