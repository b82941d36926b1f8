/*
 * Signs ann up on the app's device and logs her in again from a second TestDevice. MainActivity
 * then opens straight on the devices screen through an intent extra. The test deletes the other
 * device and checks that the server rejects the second device's session with HTTP 401.
 */
package vn.ua.messenger.ui

import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.R
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.OtherDevice
import vn.ua.messenger.data.TestDevice
import vn.ua.messenger.data.apiCall

/** The devices screen lists this device and a second one, and revoking the second ends its session. */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest : AppJobTest() {
    @Test
    fun listsThisDeviceAndRevokesAnother() {
        signUp("ann")
        val other = TestDevice(OtherDevice(app, "b"))
        // This second login gives ann two devices.
        runBlocking { other.auth.login("ann", "password-ann") }
        launch { putExtra("openDevices", true) }
        shows(app.getString(R.string.this_device), substring = true)
        // Only the second device shows a delete button here, so this click revokes it.
        shows(R.string.devices_delete).performClick()
        gone(app.getString(R.string.devices_delete))
        shows(app.getString(R.string.this_device), substring = true)
        // runCatching captures the failure from apiCall. The cast below fails the test if the
        // failure is not an AppException.
        val refused = runCatching { runBlocking { apiCall { other.api.me() } } }.exceptionOrNull()
        assertEquals(401, (refused as AppException).http)
    }
}
