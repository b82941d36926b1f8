/*
 * Application class that gives WorkManager a configuration built with the injected Hilt worker
 * factory. On create, it installs crash reporting, creates notification channels, schedules
 * SyncWorker and calls tor.startIfEnabled.
 */
package vn.ua.messenger

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import vn.ua.messenger.data.Notifier
import vn.ua.messenger.tor.TorManager
import vn.ua.messenger.work.SyncWorker

@HiltAndroidApp
class UAMessengerApp :
    Hilt_UAMessengerApp(), Configuration.Provider {

    @Inject
    lateinit var notifier: Notifier

    @Inject
    lateinit var tor: TorManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration get() {
        val builder = Configuration.Builder()
        builder.setWorkerFactory(workerFactory)
        return builder.build()
    }

    override fun onCreate() {
        // super.onCreate() must run first because Hilt fills the @Inject fields there, and the
        // calls below read notifier and tor.
        super.onCreate()
        CrashReporter.install(this)
        notifier.createChannels()
        SyncWorker.schedule(this)
        tor.startIfEnabled()
    }
}
