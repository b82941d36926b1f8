package vn.ua.messenger.ui

import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.R
import vn.ua.messenger.data.OtherDevice
import vn.ua.messenger.data.TestDevice

/** A user blocked through the data layer is listed on the blocked screen and unblocked there, on the server too. */
@RunWith(RobolectricTestRunner::class)
class BlockedScreenTest : AppJobTest() {
    @Test
    fun listsABlockedUserAndUnblocks() {
        runBlocking { TestDevice(OtherDevice(app, "b")).auth.register("bob", "Bob Blocked", "password-bob", null) }
        // Blocked before the app starts, so no list the app fetched before the block can land after it.
        openSettings { runBlocking { blocks.block("bob") } }
        tap(R.string.blocked)
        shows("Bob Blocked")
        shows(R.string.unblock).performClick()
        shows(R.string.no_blocked)
        gone("Bob Blocked")
        runBlocking { blocks.refresh() }
        assertEquals(emptyList<Any>(), blocks.blocked.value)
    }
}
