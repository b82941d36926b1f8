package vn.ua.messenger

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.annotation.Config
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.OtherDevice
import vn.ua.messenger.data.TestDevice
import vn.ua.messenger.stub.UaStubServer

/**
 * The job tests' common start: the stand-in server, the app's own Dagger singletons, other users
 * on their own devices, and MainActivity launched as the launcher starts it.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class AppUiTest {
    @get:Rule val rule = createEmptyComposeRule()
    val server = UaStubServer()
    val app = ApplicationProvider.getApplicationContext<UAMessengerApp>()
    private val graph get() = app.generatedComponent() as DaggerUAMessengerApp_HiltComponents_SingletonC.SingletonCImpl
    val auth get() = graph.authRepositoryProvider.get() as AuthRepository
    val chats get() = graph.chatRepositoryProvider.get() as ChatRepository

    @Before
    fun startServer() {
        System.setProperty("ua.api.url", server.start())
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        server.stop()
    }

    /** Another user, registered on a device of their own: "bob" shows as "Bob". */
    fun user(name: String) = TestDevice(OtherDevice(app, name)).also {
        runBlocking { it.auth.register(name, name.replaceFirstChar(Char::uppercase), "password-$name", null) }
    }

    /** The app's own user, registered through the data layer. */
    fun signUp(name: String) = runBlocking { auth.register(name, name.replaceFirstChar(Char::uppercase), "password-$name", null) }

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).also { scenario = it }

    fun shows(id: Int) = shows(app.getString(id))

    fun shows(text: String) = shows(hasText(text))

    fun shows(m: SemanticsMatcher): SemanticsNodeInteraction {
        rule.waitUntil(10_000) { rule.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodes(m)[0]
    }

    fun gone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Taps the control labelled by string [id], as text or as an icon's description. */
    fun tap(id: Int) = shows((hasText(app.getString(id)) or hasContentDescription(app.getString(id))) and hasClickAction()).performClick()

    /** Taps the bottom tab labelled by string [id]. */
    fun tab(id: Int) = shows(hasText(app.getString(id)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    /** Waits for the opened chat: its message field and [title]. */
    fun inChat(title: String) {
        shows(hasSetTextAction())
        shows(title)
    }

    /** Types into the field labelled by string [id]. */
    fun type(id: Int, text: String) = shows(app.getString(id)).performTextInput(text)
}
