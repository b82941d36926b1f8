/*
 * Each test starts MainActivity for a signed-up user through AppJobTest's helpers. It then checks
 * a setting's effect in SecureStore, on the server, on the activity window, or in notifications. A
 * fresh SecureStore(app) is read where the value must have been persisted, not merely held in
 * memory. Jobs behind dialogs with text fields go through settingsModel, which takes from
 * ViewModelProvider the same SettingsViewModel instance the screen uses.
 */
package vn.ua.messenger.ui

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.WindowManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowSystemClock
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R
import vn.ua.messenger.data.SecureStore

/** The settings screen's jobs, run in the started app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : AppJobTest() {
    /**
     * The settings screen's view model as MainActivity's Hilt factory makes it. Its dialogs with
     * text fields (rename, password change, key export, account deletion) at times never let
     * Compose go idle under Robolectric, so those jobs run through it.
     */
    private fun settingsModel(): SettingsViewModel {
        signUp("ann")
        lateinit var vm: SettingsViewModel
        // vm is assigned inside onActivity, which runs before launch returns, so the lateinit is
        // set on return.
        launch().onActivity { vm = ViewModelProvider(it)[SettingsViewModel::class.java] }
        return vm
    }

    @Test
    fun privacySwitchesPersistAndDiscoverableReachesTheServer() {
        openSettings()
        tap(R.string.read_receipts)
        // This first waits for the app's own store to change.
        rule.waitUntil(5_000) { !store.settings.value.readReceipts }
        // A new SecureStore then proves the value was written out.
        assertFalse(SecureStore(app).settings.value.readReceipts)
        tap(R.string.discoverable)
        // Read receipts and discoverable are both on at first, so each tap turns one off; the
        // server is polled until it reports the change.
        rule.waitUntil(5_000) { runBlocking { !auth.me().discoverable } }
    }

    @Test
    fun darkThemeIsStoredAndApplied() {
        val scenario = openSettings()
        tap(R.string.theme_dark)
        rule.waitForIdle()
        // Tapping the dark theme stores 2.
        assertEquals(2, SecureStore(app).settings.value.theme)
        scenario.onActivity {
            // Under the dark theme the status bar icons are not set to the light appearance.
            assertFalse(WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars)
        }
    }

    @Test
    fun passwordChangeTakesTheNewPassword() {
        val vm = settingsModel()
        var done = false
        vm.changePassword("password-ann", "a-new-password") { done = true }
        rule.waitUntil(10_000) { rule.waitForIdle(); done }
        // login throws if the server still holds the old password.
        runBlocking { auth.login("ann", "a-new-password") }
    }

    @Test
    fun deleteAccountEndsTheSession() {
        val vm = settingsModel()
        var done = false
        vm.deleteAccount("password-ann") { done = true }
        rule.waitUntil(10_000) { rule.waitForIdle(); done }
        assertNull(store.token)
        // The deleted account can no longer log in.
        assertTrue(runCatching { runBlocking { auth.login("ann", "password-ann") } }.isFailure)
    }

    @Test
    fun clearCacheEmptiesTheMediaCache() {
        openSettings()
        // The file goes under the media folder of cacheDir, where the clear-cache job must reach
        // it.
        val cached = File(app.cacheDir, "media/a1").apply { writeText("x") }
        tap(R.string.clear_cache)
        shows(R.string.cache_cleared)
        assertFalse(cached.exists())
    }

    @Test
    fun crashIsStoredRedactedOfferedAndDismissed() {
        val secret = "Q".repeat(40)
        // The crash is thrown and joined on its own thread before the screen opens. The
        // 40-character run in the message must show as <redacted>, and no node may contain it.
        Thread({ throw IllegalStateException("boom $secret") }, "worker-1").apply { start(); join() }
        openSettings()
        shows("IllegalStateException: boom <redacted>", substring = true)
        assertTrue(rule.onAllNodesWithText(secret, substring = true).fetchSemanticsNodes().isEmpty())
        tap(R.string.dismiss)
        gone(app.getString(R.string.dismiss))
        // Dismissing removes the stored report as well as the card.
        assertNull(CrashReporter.read(app))
    }

    /** The dialog keeps Save off for a blank name; the view model keeps the old name when the server refuses one. */
    @Test
    fun renameSavesTheNameAndRefusesABlankOne() {
        val vm = settingsModel()
        vm.rename("  ")
        // A blank name ends in an error and leaves the old name in place.
        rule.waitUntil(10_000) { rule.waitForIdle(); vm.error.value != null }
        assertEquals("Ann", vm.name.value)
        vm.rename(" Ann Lee ")
        // The surrounding spaces are trimmed, so both the view model and the server hold "Ann
        // Lee".
        rule.waitUntil(10_000) { rule.waitForIdle(); vm.name.value == "Ann Lee" }
        assertEquals("Ann Lee", runBlocking { auth.me().user.displayName })
    }

    /** The dialog keeps its button off below the minimum length; the view model shows the server's refusal. */
    @Test
    fun passwordChangeRefusesATooShortOrWrongPassword() {
        val vm = settingsModel()
        fun refusal(cur: String, new: String): String? {
            var done = false
            // Clearing the error first makes the wait below see this call's refusal, not the
            // previous one.
            vm.error.value = null
            vm.changePassword(cur, new) { done = true }
            rule.waitUntil(10_000) { rule.waitForIdle(); vm.error.value != null }
            // On a refusal the done callback is never called.
            assertFalse(done)
            return vm.error.value
        }
        // "short" has 5 characters, under the 10 the message names; the second call uses a wrong
        // current password.
        assertEquals("Пароль має містити щонайменше 10 символів.", refusal("password-ann", "short"))
        assertEquals("Невірний поточний пароль.", refusal("not-my-password", "long-enough-1"))
        // After both refusals the original password still works.
        runBlocking { auth.login("ann", "password-ann") }
    }

    @Test
    fun secureScreenSwitchSetsFlagSecureOnTheWindow() {
        val scenario = openSettings()
        fun secure(): Boolean {
            var flags = 0
            scenario.onActivity { flags = it.window.attributes.flags }
            // Kotlin's infix and binds tighter than !=, so this reads (flags and FLAG_SECURE) !=
            // 0.
            return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        }
        // The secure-screen setting is on at first, so the window starts with FLAG_SECURE.
        assertTrue(secure())
        tap(R.string.secure_screen)
        rule.waitForIdle()
        assertFalse(SecureStore(app).settings.value.secureScreen)
        assertFalse(secure())
        tap(R.string.secure_screen)
        rule.waitForIdle()
        assertTrue(secure())
    }

    @Test
    fun shownPreviewsPutTheMessageInItsNotification() {
        val bob = user("bob")
        openSettings()
        tap(R.string.hide_previews)
        // Previews start hidden; the tap shows them, and the wait confirms the store took the
        // change.
        rule.waitUntil(5_000) { !store.settings.value.hidePreviews }
        runBlocking { bob.chats.sendText(bob.chats.createDirect("ann"), "hi Ann", null) }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification must carry bob's text itself as its EXTRA_TEXT.
        rule.waitUntil(15_000) {
            nm.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "hi Ann" }
        }
    }

    /** Settings with the app lock switched on, on a device with a screen lock. */
    private fun lockableSettings() = run {
        // App lock needs a secure device and an available authenticator, which the keyguard and
        // biometric shadows report here.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        }
        openSettings().also {
            tap(R.string.app_lock)
            // Returns the scenario only after the store has app lock on.
            rule.waitUntil(5_000) { store.settings.value.appLock }
        }
    }

    @Test
    fun lockNowShowsTheLockedScreen() {
        lockableSettings()
        tap(R.string.lock_now)
        shows(R.string.unlock)
        // While locked, the settings content is gone from the screen.
        gone(app.getString(R.string.read_receipts))
    }

    @Test
    fun lockTimeoutLocksTheAppAfterItsTimeInTheBackground() {
        val scenario = lockableSettings()
        tap(R.string.lock_timeout)
        shows(R.string.lock_1m).performClick()
        rule.waitUntil(5_000) { store.settings.value.lockTimeoutSec == 60 }
        scenario.moveToState(Lifecycle.State.CREATED)
        // 30 seconds in the background is under the 60-second timeout, so the app stays unlocked.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.onActivity { assertFalse(it.lock.locked.value) }
        scenario.moveToState(Lifecycle.State.CREATED)
        // 61 seconds goes over the timeout, so the app locks on resume.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        scenario.moveToState(Lifecycle.State.RESUMED)
        shows(R.string.unlock)
    }

    @Test
    fun exportedKeysAreImportedOnAFreshInstall() {
        val scenario = openSettings()
        lateinit var settings: SettingsViewModel
        scenario.onActivity { settings = ViewModelProvider(it)[SettingsViewModel::class.java] }
        val file = Uri.parse("content://test/uamessenger-keys-ann.uamkeys")
        val out = ByteArrayOutputStream()
        // Robolectric's content resolver sends the export for this uri into out.
        shadowOf(app.contentResolver).registerOutputStream(file, out)
        settings.exportKeys(file, "backup-pass-1".toCharArray())
        rule.waitUntil(10_000) { rule.waitForIdle(); settings.keysExported.value }
        // Logging out stands in for a fresh install before the import.
        tap(R.string.logout)
        shows(R.string.welcome_text)
        // The import reads back exactly the bytes the export wrote.
        shadowOf(app.contentResolver).registerInputStream(file, ByteArrayInputStream(out.toByteArray()))
        lateinit var restore: AuthViewModel
        scenario.onActivity { restore = ViewModelProvider(it)[AuthViewModel::class.java] }
        // Import must use the same passphrase as the export; restore then holds the username the
        // keys belong to.
        restore.importKeys(file, "backup-pass-1".toCharArray())
        // Logging in with the restored keys is AuthScreensTest's restoredKeysThenLogin.
        rule.waitUntil(10_000) { rule.waitForIdle(); restore.restore.value == "ann" }
    }

    @Test
    fun logoutReturnsToWelcome() {
        openSettings()
        tap(R.string.logout)
        shows(R.string.welcome_text)
        // Logout also clears the stored token.
        assertNull(store.token)
    }
}
