/*
 * Draws AttachIcon and the copy label produced by composableLambdaInstance from CopyMenuText
 * through the Compose runtime. It then finds the icon by its content description and the label by
 * its text, both read from resources.
 */
package vn.ua.messenger.ui

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.ua.messenger.R

/** Compiled-form Compose code draws through the real Compose runtime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeCallsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun iconVectorAndSingletonLabelDraw() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // The copy label of the chat screen's singleton table, held as composableLambdaInstance holds it.
        val label: Function2<Composer, Int, Unit> = d0.composableLambdaInstance(false, 1500505871, CopyMenuText)
        compose.setContent {
            AttachIcon()
            // Called inside setContent, so it shares the composer of the content being set.
            label(currentComposer, 0)
        }
        compose.onNodeWithContentDescription(res.getString(R.string.attach)).assertExists()
        compose.onNodeWithText(res.getString(R.string.copy)).assertExists()
    }
}
