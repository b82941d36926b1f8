package vn.ua.messenger.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.R

/** The calls tab lists the history with each call's kind and outcome, and clears it. */
@RunWith(RobolectricTestRunner::class)
class CallsScreenTest : AppJobTest() {
    @Test
    fun historyShowsMissedAndOutgoingCallsAndClears() {
        signUp("ann")
        runBlocking {
            history.incoming("c2", "Taras", video = true)
            history.begin("c1", "Olena", outgoing = true, video = false).let { history.answered(it); history.finish(it, 90) }
        }
        launch()
        shows(R.string.tab_calls).performClick()
        shows("Taras")
        shows(app.getString(R.string.call_video_in) + " · " + app.getString(R.string.call_missed), substring = true)
        shows(app.getString(R.string.call_audio_out) + " · 1:30", substring = true)
        // The top bar's clear button is the only clickable node without a label.
        rule.onNode(hasClickAction() and !hasText("", substring = true)).performClick()
        shows(R.string.no_calls)
        assertTrue(runBlocking { history.all.first() }.isEmpty())
    }
}
