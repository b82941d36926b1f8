package vn.ua.messenger

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Welcome, register and login as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest : AppJobTest() {
    private val registerButton get() = shows(hasText(app.getString(R.string.register)) and hasClickAction())

    private fun fillRegister(password: String) {
        launch()
        tap(R.string.register)
        type(R.string.username, "ann")
        type(R.string.display_name, "Ann")
        type(R.string.password, password)
    }

    @Test
    fun registerOpensChats() {
        fillRegister("correct horse")
        registerButton.performClick()
        shows(R.string.messages_title)
    }

    @Test
    fun registerFollowsTheServerRules() {
        server.config.passwordMinLength = 12
        server.config.inviteCodeRequired = true
        server.config.inviteCode = "door"
        fillRegister("short-pass1")
        shows(app.getString(R.string.password_hint, 12))
        registerButton.assertIsNotEnabled()
        type(R.string.password, "x")
        // Long enough now, but the required invite code is still empty.
        registerButton.assertIsNotEnabled()
        type(R.string.invite_code, "window")
        registerButton.assertIsEnabled().performClick()
        shows("Невірний код запрошення.")
    }

    @Test
    fun loginOpensChats() {
        signUp("ann")
        runBlocking { auth.logout() }
        launch()
        tap(R.string.login)
        type(R.string.username, "ann")
        type(R.string.password, "password-ann")
        tap(R.string.login)
        shows(R.string.messages_title)
    }

    @Test
    fun restoredKeysThenLogin() {
        signUp("ann")
        runBlocking {
            val backup = auth.exportKeys("backup-pass".toCharArray())
            auth.logout()
            // The picker and its passphrase dialog never let Compose idle under Robolectric: the file is read here.
            auth.importKeys(backup, "backup-pass".toCharArray())
        }
        launch()
        tap(R.string.login)
        shows(app.getString(R.string.keys_import_done, "ann"))
        // The restored username fills the form; the account password completes the login.
        type(R.string.password, "password-ann")
        tap(R.string.login)
        shows(R.string.messages_title)
        rule.waitUntil(10_000) { auth.restoreUsername == null && auth.isLoggedIn }
    }
}
