package vn.ua.messenger.ui

import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.CrashReporter
import vn.ua.messenger.R
import vn.ua.messenger.crypto.KeyBackup
import vn.ua.messenger.data.SecureStore

/** The settings screen's jobs, run in the started app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : AppJobTest() {
    /**
     * The settings screen's view model as MainActivity's Hilt factory makes it. Its dialogs with
     * password fields (password change, key export, account deletion) at times never let Compose
     * go idle under Robolectric, so those jobs run through it.
     */
    private fun settingsModel(): SettingsViewModel {
        signUp("ann")
        lateinit var vm: SettingsViewModel
        launch().onActivity { vm = ViewModelProvider(it)[SettingsViewModel::class.java] }
        return vm
    }

    @Test
    fun privacySwitchesPersistAndDiscoverableReachesTheServer() {
        openSettings()
        tap(R.string.read_receipts)
        rule.waitUntil(5_000) { !store.settings.value.readReceipts }
        assertFalse(SecureStore(app).settings.value.readReceipts)
        tap(R.string.discoverable)
        rule.waitUntil(5_000) { runBlocking { !auth.me().discoverable } }
    }

    @Test
    fun darkThemeIsStoredAndApplied() {
        val scenario = openSettings()
        tap(R.string.theme_dark)
        rule.waitForIdle()
        assertEquals(2, SecureStore(app).settings.value.theme)
        scenario.onActivity {
            assertFalse(WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars)
        }
    }

    @Test
    fun passwordChangeTakesTheNewPassword() {
        val vm = settingsModel()
        var done = false
        vm.changePassword("password-ann", "a-new-password") { done = true }
        rule.waitUntil(10_000) { rule.waitForIdle(); done }
        runBlocking { auth.login("ann", "a-new-password") }
    }

    @Test
    fun keyExportWritesABackupOpenedByItsPassword() {
        val vm = settingsModel()
        val file = Uri.parse("content://test/uamessenger-keys-ann.uamkeys")
        val out = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(file, out)
        vm.exportKeys(file, "backup-pass-1".toCharArray())
        rule.waitUntil(10_000) { rule.waitForIdle(); vm.keysExported.value }
        assertTrue(KeyBackup.decrypt(out.toByteArray(), "backup-pass-1".toCharArray()).decodeToString().contains("\"ann\""))
    }

    @Test
    fun deleteAccountEndsTheSession() {
        val vm = settingsModel()
        var done = false
        vm.deleteAccount("password-ann") { done = true }
        rule.waitUntil(10_000) { rule.waitForIdle(); done }
        assertNull(store.token)
        assertTrue(runCatching { runBlocking { auth.login("ann", "password-ann") } }.isFailure)
    }

    @Test
    fun clearCacheEmptiesTheMediaCache() {
        openSettings()
        val cached = File(app.cacheDir, "media/a1").apply { writeText("x") }
        tap(R.string.clear_cache)
        shows(R.string.cache_cleared)
        assertFalse(cached.exists())
    }

    @Test
    fun crashIsStoredRedactedOfferedAndDismissed() {
        val secret = "Q".repeat(40)
        Thread({ throw IllegalStateException("boom $secret") }, "worker-1").apply { start(); join() }
        openSettings()
        shows("IllegalStateException: boom <redacted>", substring = true)
        assertTrue(rule.onAllNodesWithText(secret, substring = true).fetchSemanticsNodes().isEmpty())
        tap(R.string.dismiss)
        gone(app.getString(R.string.dismiss))
        assertNull(CrashReporter.read(app))
    }
}
