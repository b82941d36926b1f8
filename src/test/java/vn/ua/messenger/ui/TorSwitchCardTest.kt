/*
 * Checks that switching on the welcome screen's Tor card stores useTor and, within ten seconds,
 * shows a starting or bootstrapping state. The finally block flips the switch back even if a check
 * fails.
 */
package vn.ua.messenger.ui

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.AppJobTest
import vn.ua.messenger.R

/** The welcome screen's Tor card: switched on, it keeps the choice and shows tor starting or bootstrapping. */
@RunWith(RobolectricTestRunner::class)
class TorSwitchCardTest : AppJobTest() {
    @Test
    fun switchOnShowsBootstrapState() {
        launch()
        shows(R.string.tor_title)
        // The card has one toggleable node; a second would make onNode fail.
        rule.onNode(isToggleable()).performClick()
        try {
            assertTrue(store.settings.value.useTor)
            // Both texts are accepted because which state appears first depends on how far tor has
            // got by the time the wait polls.
            val states = listOf(R.string.tor_state_starting, R.string.tor_state_bootstrapping).map(app::getString)
            rule.waitUntil(10_000) {
                // A substring match, since the state text may appear inside a longer label.
                states.any { rule.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            rule.onNode(isToggleable()).performClick()
            rule.waitForIdle()
        }
    }
}
