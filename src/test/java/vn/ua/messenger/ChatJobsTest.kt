/*
 * Runs the chat screen as Ann while Bob, on a device of his own, talks to her through the server;
 * every test first calls openChatWithBob, which sets bob and conv. Ann's side is driven through
 * Compose nodes found by text, by string id or by position beside the message field. Bob's side is
 * checked by bobSees, which syncs his inbox until a message matches.
 */
package vn.ua.messenger

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import vn.ua.messenger.data.MediaItem
import vn.ua.messenger.data.MessageEntity
import vn.ua.messenger.data.TestDevice

/** The chat screen's jobs with Bob on his own device: reply, read receipt, copy, delete, retry, photo, voice, draft, blank text. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : AppJobTest() {
    private lateinit var bob: TestDevice
    private lateinit var conv: String

    /** Bob writes "hi" to Ann; Ann's app opens the chat. */
    private fun openChatWithBob(before: () -> Unit = {}): ActivityScenario<MainActivity> {
        bob = user("bob")
        signUp("ann")
        // Runs after both sign-ups because Bob's createDirect names ann, and his "hi" is sent
        // before launch so Ann's list already shows Bob.
        conv = runBlocking { bob.chats.createDirect("ann").also { bob.chats.sendText(it, "hi", null) } }
        // before runs with the data in place but ahead of launch, so any settings it changes are
        // the ones the app starts with.
        before()
        return launch().also {
            shows("Bob").performClick()
            inChat("Bob")
            shows("hi")
        }
    }

    /**
     * Polls for up to 10 seconds: each try syncs Bob's inbox from the server, then tests the
     * predicate on the first list that his local messages flow emits for conv.
     */
    private fun bobSees(p: (MessageEntity) -> Boolean) = rule.waitUntil(10_000) {
        runBlocking { bob.chats.syncInbox(); bob.chats.messages(conv).first() }.any(p)
    }

    /**
     * Long-pressing a message opens its menu; the item is then tapped by its string id.
     */
    private fun menu(message: String, item: Int) {
        shows(message).performTouchInput { longClick() }
        tap(item)
    }

    private fun send(text: String) {
        shows(hasSetTextAction()).performTextInput(text)
        // Taps the nearest control to the right of the field, which sends non-blank text.
        beside(hasSetTextAction(), right = true).performClick()
    }

    @Test
    fun replyArrivesAsAReplyToBobsMessage() {
        openChatWithBob()
        menu("hi", R.string.reply)
        shows(app.getString(R.string.replying_to, "Bob"))
        send("так")
        // The cid of Bob's own "hi" is what Ann's reply must point at.
        val hi = runBlocking { bob.chats.messages(conv).first() }.single { it.text == "hi" }
        bobSees { it.text == "так" && it.replyCid == hi.cid && it.replyText == "hi" }
    }

    @Test
    fun readReceiptReachesBobWhenAnnOpensTheChat() {
        // markRead reports only while the app is on screen, which no provider tells here (AppJobTest.process)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // ON_STOP in finally moves the process lifecycle back even when the test fails.
        try {
            openChatWithBob()
            bobSees { it.outgoing && it.text == "hi" && it.status == "read" }
        } finally {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @Test
    fun copyPutsTheTextOnTheClipboardAndTheGuardClearsIt() {
        // Set through before, so the clipboard guard is already on when the app starts.
        openChatWithBob { store.updateSettings { it.copy(clipboardClear = true) } }
        menu("hi", R.string.copy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("hi", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Runs the main looper 60 seconds ahead, by which time the guard is expected to have
        // cleared the clip.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun deleteForMeRemovesLocallyAndForAllRemovesOnBobsSide() {
        openChatWithBob()
        send("bye")
        // Waits until Bob has "bye", so that deleting it for all has something to remove on his
        // side.
        bobSees { it.text == "bye" }
        // Plain delete removes "hi" for Ann only; gone waits until no node shows it.
        menu("hi", R.string.delete)
        gone("hi")
        menu("bye", R.string.delete_for_all)
        // The confirming button shares the menu item's label, so it is picked out by its dialog
        // ancestor.
        shows(hasText(app.getString(R.string.delete_for_all)) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        shows(R.string.message_deleted)
        bobSees { it.outgoing.not() && it.deleted }
    }

    @Test
    fun failedSendShowsRetryAndRetrySendsIt() {
        openChatWithBob()
        runBlocking { bob.auth.logout() } // no device of Bob's left: the send fails for good
        send("пізніше")
        shows(R.string.not_sent_tap_retry)
        runBlocking { bob.auth.login("bob", "password-bob") }
        tap(R.string.not_sent_tap_retry)
        bobSees { it.text == "пізніше" }
    }

    @Test
    fun photoPickedThroughTheAttachMenuOpensOnBobsSide() {
        val scenario = openChatWithBob()
        // The control to the left of the field is the attach button that opens the menu.
        beside(hasSetTextAction(), right = false).performClick()
        tap(R.string.attach_photo)
        // A 64×64 checkerboard of red and green, handed to the app as the picked file.
        pick(scenario, image { x, y -> if ((x + y) % 2 == 0) 0xFF0000 else 0x00FF00 })
        bobSees { it.kind == "media" }
        val item = media(runBlocking { bob.chats.messages(conv).first() }.first { it.kind == "media" }).single()
        assertEquals("photo", item.kind)
        // Bytes 1 to 3 of a PNG signature spell "PNG", so what Bob opens is a PNG file.
        assertEquals("PNG", runBlocking { bob.media.open(item) }.readBytes().copyOfRange(1, 4).decodeToString())
    }

    @Test
    @Config(shadows = [Microphone::class])
    fun voiceMessageRecordedAndSentArrivesAsVoice() {
        // With the permission granted, tapping the microphone starts recording instead of asking
        // for access.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openChatWithBob()
        beside(hasSetTextAction(), right = true).performClick()
        val recording = hasText(app.getString(R.string.recording), substring = true)
        shows(recording)
        // Advances the clock 2 seconds while recording, which gives the duration of at least 2000
        // ms checked below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        beside(recording, right = true).performClick()
        bobSees { it.kind == "media" }
        val item = media(runBlocking { bob.chats.messages(conv).first() }.first { it.kind == "media" }).single()
        assertEquals("voice", item.kind)
        assertTrue(item.dur >= 2000)
        assertTrue(runBlocking { bob.media.open(item) }.readBytes().contentEquals(Microphone.CLIP))
    }

    @Test
    fun draftIsKeptWhenLeavingAndComingBack() {
        val scenario = openChatWithBob()
        shows(hasSetTextAction()).performTextInput("чернетка")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shows(R.string.messages_title)
        shows("Bob").performClick()
        shows(hasSetTextAction() and hasText("чернетка"))
    }

    @Test
    fun blankTextIsNotSentAndTheButtonAsksForTheMicrophone() {
        val scenario = openChatWithBob()
        shows(hasSetTextAction()).performTextInput("   ")
        beside(hasSetTextAction(), right = true).performClick()
        // With blank text, the button requested only RECORD_AUDIO, so nothing was sent.
        scenario.onActivity { assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(it).lastRequestedPermission.requestedPermissions.single()) }
        assertEquals(listOf("hi"), runBlocking { chats.messages(conv).first() }.map { it.text })
    }

    /**
     * Decodes a media message's item list, ignoring JSON keys that MediaItem does not declare;
     * mediaJson must be non-null here.
     */
    private fun media(m: MessageEntity) = Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(MediaItem.serializer()), m.mediaJson!!)

    /** Robolectric's MediaRecorder writes nothing: this one stands in for the microphone's clip. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            // Writing CLIP to the recorder's output path after super.start gives the recording
            // known content to compare.
            File(outputPath).writeBytes(CLIP)
        }

        companion object { val CLIP = ByteArray(4096) { (it % 251).toByte() } }
    }
}

/** The clickable control beside [anchor] on its line: the nearest one to the right, or to the left. */
private fun AppJobTest.beside(anchor: SemanticsMatcher, right: Boolean): SemanticsNodeInteraction {
    val a = shows(anchor).fetchSemanticsNode().boundsInRoot
    // Keeps nodes whose vertical centre lies within the anchor's top..bottom and that lie wholly
    // on the chosen side, then takes the smallest gap. For example, with the anchor's right edge
    // at 200 and candidates starting at 210 and 300, the one at 210 wins. minBy throws if no node
    // qualifies.
    val near = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.center.y in a.top..a.bottom && if (right) it.boundsInRoot.left >= a.right else it.boundsInRoot.right <= a.left }
        .minBy { if (right) it.boundsInRoot.left - a.right else a.left - it.boundsInRoot.right }
    return rule.onNode(SemanticsMatcher("node ${near.id}") { it.id == near.id })
}

/** Answers the picker the app has just started with [png], as the system's picker does (its provider: [Picked]). */
internal fun AppJobTest.pick(scenario: ActivityScenario<MainActivity>, png: ByteArray) {
    val uri = Uri.parse("content://picker/picked.png")
    // Registers Picked under the picker authority so the resolver can answer getType for the uri.
    Robolectric.setupContentProvider(Picked::class.java, "picker")
    shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
    // Waiting for idle lets the app start its picker first, so nextStartedActivityForResult can
    // find it.
    rule.waitForIdle()
    scenario.onActivity {
        val shadow = shadowOf(it)
        // Answers that started intent with RESULT_OK and the picked uri, as the system's picker
        // would.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/** The type of a picked picture (its bytes are registered with the resolver). */
class Picked : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** A PNG of [size]×[size] pixels coloured by [rgb]. */
internal fun image(size: Int = 64, rgb: (Int, Int) -> Int): ByteArray {
    // TYPE_INT_RGB keeps no alpha, so rgb returns 0xRRGGBB values.
    val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until size) for (y in 0 until size) img.setRGB(x, y, rgb(x, y))
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
