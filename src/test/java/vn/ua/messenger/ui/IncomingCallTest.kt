package vn.ua.messenger.ui

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.VibratorManager
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.R
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallManager
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.Notifier

/**
 * Calls between the app's user ann (MainActivity) and bob on a device of his own: an invite rings
 * ann's app, declining ends it on both sides, a group's active room shows the join pill.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : AppJobTest() {
    /** Bob's data layer, his call signals at hand as his call screen has them. */
    private inner class Bob {
        val device = user("bob")
        val calls = CallSignals()
        val chats = with(device) {
            ChatRepository(ctx, api, db, crypto, store, json, media, Notifier(ctx), calls, blocks, CallHistory(db), tor)
        }
    }

    private val vibrator get() = shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)

    // The app rings only while it is on screen: the test moves the process state itself (AppJobTest.process).
    @Before fun visible() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After fun hidden() = process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

    /** Bob calls ann in their direct chat (the invite his call screen sends); ann's app shows the ring. */
    private fun bobCalls(): Pair<Bob, String> {
        signUp("ann")
        val bob = Bob()
        val conv = runBlocking { bob.chats.createDirect("ann").also { bob.chats.sendCallSignal(it, "invite", false) } }
        launch()
        shows(R.string.accept)
        return bob to conv
    }

    @Test
    fun audioInviteRingsNotifiesAndShowsTheIncomingCallDialog() {
        bobCalls()
        shows(R.string.decline)
        assertTrue(vibrator.isVibrating)
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals(Notification.CATEGORY_CALL, n.category)
        assertEquals(app.getString(R.string.call_audio_in), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Bob", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("missed", runBlocking { history.all.first() }.single().status)
    }

    @Test
    fun declineEndsTheCallOnBothSidesAndLogsIt() {
        val (bob, conv) = bobCalls()
        // Bob's call screen listens for the other side's end from the start.
        val ended = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { bob.calls.remoteEnded.first() }
        shows(R.string.decline).performClick()
        gone(app.getString(R.string.accept))
        assertFalse(vibrator.isVibrating)
        // declineCall reaches its send through the main thread's queue, which only waitForIdle runs here.
        rule.waitUntil(30_000) { rule.waitForIdle(); runBlocking { bob.chats.syncInbox() }; ended.isCompleted }
        assertEquals(conv, runBlocking { ended.await() })
        assertEquals("declined", runBlocking { history.all.first() }.single().status)
    }

    @Test
    fun groupWithAnActiveRoomShowsTheJoinPill() {
        signUp("ann")
        val bob = Bob()
        runBlocking {
            val conv = bob.chats.createGroup("Team", listOf("ann"))
            // Bob's call takes its room token from the stand-in and fails at the connect, as here any call does.
            CallManager(bob.device.ctx, bob.device.api, bob.calls, Notifier(bob.device.ctx)).join(conv, false)
        }
        launch()
        shows("Team").performClick()
        shows(app.getString(R.string.join_call, 1)).performClick()
        shows(R.string.call_failed)
    }
}
