package vn.ua.messenger

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.ua.messenger.stub.UaStubServer

/**
 * The start command (see README): runs the app as Android starts it, under Robolectric. The UA API
 * is the stand-in server unless `ua.api.url` names another; MainActivity is launched from the
 * manifest's launcher entry, and the first screen's semantics tree is written to
 * `target/start-screen.txt`, under the process lifecycle's state while it is shown. Android creates
 * the manifest's providers before the app starts and Robolectric doesn't, so this does the host's
 * part for androidx.startup's InitializationProvider. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class Launch {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = if (System.getProperty("ua.api.url").isNullOrEmpty()) UaStubServer() else null
        server?.let { System.setProperty("ua.api.url", it.start()) }
        try {
            val app = ApplicationProvider.getApplicationContext<UAMessengerApp>()
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
                rule.waitForIdle()
                val tree = rule.onRoot(useUnmergedTree = true).printToString()
                val out = File(System.getProperty("build.dir") ?: "target", "start-screen.txt")
                val process = ProcessLifecycleOwner.get().lifecycle.currentState
                out.writeText("API: ${System.getProperty("ua.api.url")}\nProcess: $process\n$tree\n")
                println("First screen written to $out")
            }
        } finally {
            server?.stop()
        }
    }
}
