package vn.ua.messenger.data

import android.content.Context
import android.content.ContextWrapper
import java.io.File
import vn.ua.messenger.call.CallHistory
import vn.ua.messenger.call.CallSignals
import vn.ua.messenger.crypto.CryptoManager
import vn.ua.messenger.di.AppModule
import vn.ua.messenger.tor.TorManager

/**
 * The singletons the Dagger component makes for the data layer, built the same way (AppModule's
 * OkHttp, Retrofit and database) on one device's storage. [AppModule] reads the server's URL from
 * `ua.api.url`, so set it first.
 */
class TestDevice(val ctx: Context) {
    val store = SecureStore(ctx)
    val events = SessionEvents()
    val tor = TorManager(ctx, store)
    val json = AppModule.json()
    val api = AppModule.api(AppModule.okHttp(store, events, tor), json)
    val db = AppModule.db(ctx, store)
    val crypto = CryptoManager(db)
    val media = MediaRepository(ctx, api, ConfigRepository(api, store, json), store)
    val blocks = BlockRepository(api, store, json)
    val auth = AuthRepository(ctx, api, store, crypto, db, media, blocks, json)
    val chats = ChatRepository(ctx, api, db, crypto, store, json, media, Notifier(ctx), CallSignals(), blocks, CallHistory(db), tor)
}

/** A second device's app storage beside the test app's own: its preferences, databases and files under [name]. */
class OtherDevice(base: Context, private val name: String) : ContextWrapper(base) {
    override fun getApplicationContext(): Context = this
    override fun getSharedPreferences(file: String, mode: Int) = super.getSharedPreferences("$name.$file", mode)
    override fun deleteSharedPreferences(file: String) = super.deleteSharedPreferences("$name.$file")
    override fun getDatabasePath(file: String): File = super.getDatabasePath("$name.$file")
    override fun deleteDatabase(file: String) = super.deleteDatabase("$name.$file")
    override fun getFilesDir(): File = File(super.getFilesDir(), name).apply { mkdirs() }
    override fun getCacheDir(): File = File(super.getCacheDir(), name).apply { mkdirs() }
}
