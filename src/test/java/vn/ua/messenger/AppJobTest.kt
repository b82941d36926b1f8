package vn.ua.messenger

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.annotation.Config
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.BlockRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.stub.UaStubServer

/**
 * Base of the job tests that run the app as Android starts it (as StartTest does): the stand-in
 * server, UAMessengerApp's own Dagger graph, MainActivity from the launcher intent.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class AppJobTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = UaStubServer()
    protected val app = ApplicationProvider.getApplicationContext<UAMessengerApp>()
    private val graph get() = app.generatedComponent() as DaggerUAMessengerApp_HiltComponents_SingletonC.SingletonCImpl
    protected val store get() = graph.secureStoreProvider.get() as SecureStore
    protected val auth get() = graph.authRepositoryProvider.get() as AuthRepository
    protected val chats get() = graph.chatRepositoryProvider.get() as ChatRepository
    protected val blocks get() = graph.blockRepositoryProvider.get() as BlockRepository
    protected val history get() = graph.callHistoryProvider.get() as CallHistory

    @Before fun startServer() {
        System.setProperty("ua.api.url", server.start())
    }

    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    /** The activity is closed first: its screens' loops on the main thread stop with it and don't outlive the test. */
    @After fun stopServer() {
        launched.forEach { it.close() }
        server.stop()
    }

    protected fun launch(extras: Intent.() -> Unit = {}): ActivityScenario<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return ActivityScenario.launch<MainActivity>(intent).also(launched::add)
    }

    protected fun signUp(name: String) = runBlocking { auth.register(name, name, "password-$name", null) }

    protected fun shows(id: Int) = shows(app.getString(id))

    protected fun shows(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, substring)[0]
    }

    protected fun gone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Taps the list row or button labelled [id], scrolled into view. */
    protected fun tap(id: Int) = shows(id).performScrollTo().performClick()

    /** Logged in as [name] ([signedUp] runs before the app starts), from the chats list through its settings button. */
    protected fun openSettings(name: String = "ann", signedUp: () -> Unit = {}): ActivityScenario<MainActivity> {
        signUp(name)
        signedUp()
        val scenario = launch()
        val settings = app.getString(R.string.settings)
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(settings).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription(settings)[0].performClick()
        shows(R.string.read_receipts)
        return scenario
    }
}
