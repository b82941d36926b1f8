/*
 * Drives SyncWorker by hand. A second user sends ann a direct message, and the app's own worker
 * factory builds the worker. The test calls doWork directly and expects success. Ann's copy of the
 * conversation must then hold exactly that text.
 */
package vn.ua.messenger.work

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.ua.messenger.AppJobTest

/**
 * SyncWorker, made by the worker factory of the app's WorkManager configuration (the Hilt one),
 * fetches the waiting inbox. Run directly: without work-testing, Robolectric's WorkManager leaves it queued.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest : AppJobTest() {
    @Test
    fun syncRunBringsInAWaitingMessage() {
        signUp("ann")
        val bob = user("bob")
        // Bob's send happens before any sync, so the message waits on the server for ann.
        val conv = runBlocking { bob.chats.createDirect("ann").also { bob.chats.sendText(it, "привіт", null) } }
        val factory = app.workManagerConfiguration.workerFactory
        val exec = Executors.newSingleThreadExecutor()
        // A fresh id, empty input and no tags. One single-thread executor backs both the
        // background and task executors. Progress and foreground updaters throw, so any call to
        // them fails the test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            exec, WorkManagerTaskExecutor(exec), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // Uses the app's factory first and falls back to WorkManager's default construction for
        // unknown names.
        val worker = factory.createWorkerWithDefaultFallback(app, SyncWorker::class.java.name, params) as SyncWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Only the first emission of the flow is read, so the message must already be stored when
        // doWork returns.
        assertEquals(listOf("привіт"), runBlocking { chats.messages(conv).first().map { it.text } })
        exec.shutdown()
    }
}
