package vn.ua.messenger.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.ChatRepository
import vn.ua.messenger.data.DeviceWatcher
import vn.ua.messenger.data.KeyMaintenance
import vn.ua.messenger.data.MediaRepository
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.tor.TorManager

/**
 * Background sync: runs on a 15 min periodic schedule and, via [retrySoon],
 * as a one-off outbox run with exponential backoff.
 */
class SyncWorker(
    ctx: Context, params: WorkerParameters,
    private val chat: ChatRepository,
    private val keys: KeyMaintenance,
    private val store: SecureStore,
    private val tor: TorManager,
    private val devices: DeviceWatcher,
    private val media: MediaRepository,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // Without a token there is nothing to sync. Returning success avoids retry backoff.
        if (store.token == null) return Result.success()
        // Cleanup before the Tor wait below can return early.
        runCatching { media.purgeStaleWork() }
        // Only wait for Tor when Tor is enabled.
        if (tor.enabled && !tor.awaitReady(90_000)) return Result.retry()
        return try {
            chat.sendPending()
            chat.syncInbox()
            // A key maintenance failure fails the whole run, unlike the two cleanup steps below.
            keys.run()
            runCatching { chat.purgeExpired() }   // failures here don't fail the sync
            runCatching { devices.check() }       // failures here don't fail the sync
            Result.success()
        } catch (e: AppException) {
            // Permanent non-network errors end the run as success, so WorkManager stops retrying a
            // request that cannot succeed. Everything else backs off and retries.
            if (e.isNetwork || !e.isPermanent) Result.retry() else Result.success()
        } catch (e: Exception) { Result.retry() }
    }

    companion object {
        private val net = Constraints(NetworkType.CONNECTED)

        fun schedule(ctx: Context) {
            val wm = WorkManager.getInstance(ctx)
            // KEEP leaves an existing schedule untouched, so repeated calls do not reset the 15
            // min period.
            wm.enqueueUniquePeriodicWork(
                "sync", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(net).build(),
            )
        }

        /** Re-arms the outbox sync with exponential backoff starting at 30 s
            (WorkManager caps the backoff delay at 5 h). */
        fun retrySoon(ctx: Context) {
            // REPLACE cancels any pending outbox run, so each call restarts the backoff. Retries
            // then wait 30 s, 60 s, 120 s and so on.
            WorkManager.getInstance(ctx).enqueueUniqueWork(
                "outbox", ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<SyncWorker>().setConstraints(net)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .build(),
            )
        }
    }
}
