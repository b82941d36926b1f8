/*
 * Opens the info screen of a direct chat with bob and checks verification. Safety numbers are
 * shown, and scanning a QR image of a user's verify payload through the app's picker either marks
 * bob verified or is refused. openInfoWithBob keeps the launched scenario so that scan can hand
 * the picture to that activity. The two tests differ only in whose payload is encoded.
 */
package vn.ua.messenger

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.data.TestDevice

/** Verifying Bob in a direct chat's info: safety numbers, and a picture of a QR code scanned through the app's picker. */
@RunWith(RobolectricTestRunner::class)
class VerifyTest : AppJobTest() {
    /**
     * Set by openInfoWithBob, which every test here calls before scan.
     */
    private lateinit var bob: TestDevice
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun openInfoWithBob() {
        bob = user("bob")
        signUp("ann")
        // Bob creates the chat and sends a message before launch, so the chat is already on ann's
        // list when it opens.
        runBlocking { bob.chats.createDirect("ann").also { bob.chats.sendText(it, "hi", null) } }
        scenario = launch()
        shows("Bob").performClick()
        inChat("Bob")
        rule.waitForIdle()
        shows(hasText("Bob") and hasClickAction()).performClick()
        shows(R.string.members)
    }

    /** Scans a picture of the QR code of [who]'s verification payload. */
    private fun scan(who: TestDevice) {
        // Encodes the payload as a 300 by 300 bit matrix. The same size is passed to image, so
        // each matrix cell maps to one pixel.
        val qr = QRCodeWriter().encode(runBlocking { who.chats.myVerifyPayload() }, BarcodeFormat.QR_CODE, 300, 300)
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(app.getString(R.string.verify_scan)))
        tap(R.string.verify_scan)
        // Set cells become black (0) and clear cells white (0xFFFFFF).
        pick(scenario, image(300) { x, y -> if (qr[x, y]) 0 else 0xFFFFFF })
    }

    @Test
    fun safetyNumbersShownAndBobsCodeMarksHimVerified() {
        openInfoWithBob()
        // Only the prefix "Bob · " is matched; the text after it is not checked.
        shows(hasText("Bob · ", substring = true))
        scan(bob)
        shows(R.string.scan_ok)
        shows(R.string.verify_state_verified)
        // The check mark after a name appears once bob is verified.
        shows(hasText(" ✓", substring = true))
    }

    @Test
    fun anotherUsersCodeIsRefused() {
        // carol's payload is a real user's, just not the chat peer's, so the refusal comes from
        // the user not matching.
        val carol = user("carol")
        openInfoWithBob()
        scan(carol)
        shows(R.string.scan_wrong_user)
        shows(R.string.verify_state_unverified)
    }
}
