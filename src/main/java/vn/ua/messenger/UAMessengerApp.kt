package vn.ua.messenger

import V5.j_2
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import vn.ua.messenger.data.Notifier
import vn.ua.messenger.tor.TorManager
import vn.ua.messenger.work.SyncWorker

@HiltAndroidApp
class UAMessengerApp :
    Hilt_UAMessengerApp(), m3.a_2 {

    @Inject
    lateinit var notifier: Notifier

    @Inject
    lateinit var tor: TorManager

    @Inject
    lateinit var workerFactory: K1.a_2

    /**
     * Workers are built through the injected workerFactory instead of a default factory.
     */
    override val workManagerConfiguration: m3.b_2 get() {
        val builder = j_2()
        builder.k_3 = workerFactory
        return m3.b_2(builder)
    }

    override fun onCreate() {
        // The injected fields are used only after super.onCreate() has run.
        super.onCreate()
        CrashReporter.install(this)
        notifier.createChannels()
        SyncWorker.Companion.schedule(this)
        // TorManager decides for itself whether to start.
        tor.startIfEnabled()
    }
}
