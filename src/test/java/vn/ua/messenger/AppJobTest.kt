package vn.ua.messenger

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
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
import vn.ua.messenger.data.OtherDevice
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.TestDevice
import vn.ua.messenger.stub.UaStubServer

/**
 * Base of the job tests that run the app as Android starts it (as StartTest does): the stand-in
 * server, UAMessengerApp's own Dagger graph, other users on their own devices, MainActivity from
 * the launcher intent.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class AppJobTest {
    @get:Rule val rule = createEmptyComposeRule()
    val server = UaStubServer()
    val app = ApplicationProvider.getApplicationContext<UAMessengerApp>()
    private val graph get() = app.generatedComponent() as DaggerUAMessengerApp_HiltComponents_SingletonC.SingletonCImpl
    val store get() = graph.secureStoreProvider.get() as SecureStore
    val auth get() = graph.authRepositoryProvider.get() as AuthRepository
    val chats get() = graph.chatRepositoryProvider.get() as ChatRepository
    val blocks get() = graph.blockRepositoryProvider.get() as BlockRepository
    val history get() = graph.callHistoryProvider.get() as CallHistory

    @Before fun startServer() {
        System.setProperty("ua.api.url", server.start())
    }

    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    /** The activity is closed first: its screens' loops on the main thread stop with it and don't outlive the test. */
    @After fun stopServer() {
        launched.forEach { it.close() }
        server.stop()
    }

    /**
     * The process lifecycle, moved by the tests whose jobs hang on the app being on screen:
     * Robolectric creates no manifest provider, and androidx.startup's would follow the suite's first app only.
     */
    val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    fun launch(extras: Intent.() -> Unit = {}): ActivityScenario<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        return ActivityScenario.launch<MainActivity>(intent).also(launched::add)
    }

    /** Another user, registered on a device of their own: "bob" shows as "Bob". */
    fun user(name: String) = TestDevice(OtherDevice(app, name)).also {
        runBlocking { it.auth.register(name, name.replaceFirstChar(Char::uppercase), "password-$name", null) }
    }

    /** The app's own user, registered through the data layer: "ann" shows as "Ann". */
    fun signUp(name: String) = runBlocking { auth.register(name, name.replaceFirstChar(Char::uppercase), "password-$name", null) }

    fun shows(id: Int) = shows(app.getString(id))

    fun shows(text: String, substring: Boolean = false) = shows(hasText(text, substring))

    fun shows(m: SemanticsMatcher): SemanticsNodeInteraction {
        rule.waitUntil(10_000) { rule.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodes(m)[0]
    }

    fun gone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Taps the control labelled by string [id], as text or as an icon's description, scrolled into view in a list. */
    fun tap(id: Int) = shows((hasText(app.getString(id)) or hasContentDescription(app.getString(id))) and hasClickAction()).apply {
        if (hasAnyAncestor(hasScrollAction()).matches(fetchSemanticsNode())) performScrollTo()
    }.performClick()

    /** Taps the bottom tab labelled by string [id]. */
    fun tab(id: Int) = shows(hasText(app.getString(id)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    /** Waits for the opened chat: its message field and [title]. */
    fun inChat(title: String) {
        shows(hasSetTextAction())
        shows(title)
    }

    /** Types into the field labelled by string [id]. */
    fun type(id: Int, text: String) = shows(app.getString(id)).performTextInput(text)

    /** Logged in as [name] ([signedUp] runs before the app starts), from the chats list through its settings button. */
    fun openSettings(name: String = "ann", signedUp: () -> Unit = {}): ActivityScenario<MainActivity> {
        signUp(name)
        signedUp()
        val scenario = launch()
        tap(R.string.settings)
        shows(R.string.read_receipts)
        return scenario
    }
}
