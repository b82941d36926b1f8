/*
 * Launches MainActivity from the package's launcher intent against a UaStubServer and checks which
 * first screen each start state leads to. Session state is prepared before launch through the Hilt
 * singleton graph's SecureStore and AuthRepository, so the app reads the same instances the test
 * wrote to. Intent extras steer the start toward a chat or the devices screen. setUp puts the
 * server's URL in ua.api.url before any test launches the app.
 */
package vn.ua.messenger

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import vn.ua.messenger.data.AuthRepository
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.stub.UaStubServer

/** The app started as Android starts it: UAMessengerApp, then MainActivity from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StartTest {
    /**
     * The rule only finds nodes; ActivityScenario starts the activity, so an empty rule is used.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val server = UaStubServer()
    private val app = ApplicationProvider.getApplicationContext<UAMessengerApp>()
    /**
     * The generated singleton component is cast to its implementation to reach its providers,
     * giving the test the same singletons the app uses.
     */
    private val graph get() = app.generatedComponent() as DaggerUAMessengerApp_HiltComponents_SingletonC.SingletonCImpl
    private val store get() = graph.secureStoreProvider.get() as SecureStore
    private val auth get() = graph.authRepositoryProvider.get() as AuthRepository

    @Before
    fun setUp() {
        // Each test starts the server afresh and publishes its URL; tearDown stops it after the
        // test.
        System.setProperty("ua.api.url", server.start())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * extras is applied to the launcher intent, letting a test add values such as conversationId
     * before the activity starts.
     */
    private fun launch(extras: Intent.() -> Unit = {}): ActivityScenario<MainActivity> =
        ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras))

    private fun shows(id: Int): SemanticsNodeInteraction = shows(app.getString(id))

    private fun shows(text: String): SemanticsNodeInteraction {
        // Polls for up to 10 seconds until a node with the text exists, then returns the first
        // one, because the same text may appear on several nodes.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text)[0]
    }

    /**
     * The password is derived from the name, so a later login can type "password-ann".
     */
    private fun signUp(name: String) = runBlocking { auth.register(name, name, "password-$name", null) }

    @Test
    fun coldStartLoggedOutShowsWelcome() {
        launch()
        shows(R.string.welcome_text)
    }

    @Test
    fun coldStartWithStoredSessionOpensChats() {
        signUp("ann")
        launch()
        shows(R.string.messages_title)
    }

    @Test
    fun conversationIntentOpensThatChatAfterLogin() {
        signUp("ann")
        // The group has no members besides ann, so its member count reads 1.
        val id = runBlocking { (graph.chatRepositoryProvider.get() as ChatRepository).createGroup("Family", emptyList()) }
        // Logging out makes the launch pass through login, so the conversationId extra has to
        // carry through it.
        runBlocking { auth.logout() }
        launch { putExtra("conversationId", id) }
        shows(R.string.login).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(app.getString(R.string.username)).performTextInput("ann")
        rule.onNodeWithText(app.getString(R.string.password)).performTextInput("password-ann")
        // More than one node may carry the login text; only the clickable one submits the form.
        rule.onNode(hasText(app.getString(R.string.login)) and hasClickAction()).performClick()
        // The chat's own top bar: its title over the member count.
        shows("Family")
        shows(app.resources.getQuantityString(R.plurals.members_count, 1, 1))
    }

    @Test
    fun openDevicesIntentOpensDevices() {
        signUp("ann")
        launch { putExtra("openDevices", true) }
        shows(R.string.devices)
    }

    @Test
    fun appLockShowsLockedScreenAndCountsFailedBiometric() {
        signUp("ann")
        // A limit of 3 lets one failed attempt be counted without reaching the wipe.
        store.updateSettings { it.copy(appLock = true, wipeAfterFailures = 3) }
        // Robolectric's BiometricManager is set to report that it can authenticate before launch,
        // so the locked screen can use a biometric prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        launch()
        shows(R.string.unlock)
        // Fails the prompt Robolectric has open once; after idle, the store's counter should read
        // exactly 1.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        rule.waitForIdle()
        assertEquals(1, store.failedUnlocks)
    }

    @Test
    fun forcedLogoutReturnsToWelcome() {
        // The server does not accept this token. The app is expected to clear it, which the wait
        // checks for up to 10 seconds, and then show the welcome screen.
        store.token = "revoked"
        launch()
        rule.waitUntil(10_000) { store.token == null }
        shows(R.string.welcome_text)
    }
}
