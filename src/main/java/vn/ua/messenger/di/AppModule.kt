package vn.ua.messenger.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import vn.ua.messenger.data.AppDb
import vn.ua.messenger.data.SecureStore
import vn.ua.messenger.data.SessionEvents
import vn.ua.messenger.data.UaApi
import vn.ua.messenger.tor.TorManager
import vn.ua.messenger.tor.TorNotReadyException

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The API base URL, the one place it is set: the system property `ua.api.url` (tests and the
     * start command point it at the server); routes are relative, so it ends with '/'.
     */
    val baseUrl: String get() = System.getProperty("ua.api.url", "http://localhost/").let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Sends the session token as a bearer token; a 401 on a call that carried a token ends the
     * session. With Tor on, traffic goes through its SOCKS proxy and no call leaves before Tor is
     * ready.
     */
    @Provides @Singleton
    fun okHttp(store: SecureStore, events: SessionEvents, tor: TorManager): OkHttpClient {
        val client = OkHttpClient.Builder()
            .proxySelector(object : ProxySelector() {
                override fun select(uri: URI?) = tor.selectProxies()
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
            })
            .addInterceptor { chain ->
                if (tor.enabled && !tor.isReady) throw TorNotReadyException()
                val token = store.token
                val req = if (token == null) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                val resp = chain.proceed(req)
                if (resp.code == 401 && token != null) events.forceLogout.tryEmit(Unit)
                resp
            }
            .build()
        // Connections opened before a Tor switch must not be reused.
        tor.onModeChanged = { client.connectionPool.evictAll() }
        return client
    }

    @Provides @Singleton
    fun json(): Json = Json { ignoreUnknownKeys = true }

    @Provides @Singleton
    fun api(okHttp: OkHttpClient, json: Json): UaApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttp)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(UaApi::class.java)

    /** The local database, encrypted with the per-install passphrase from [SecureStore]. */
    @Provides @Singleton
    fun db(@ApplicationContext ctx: Context, store: SecureStore): AppDb =
        Room.databaseBuilder(ctx, AppDb::class.java, "uam.db")
            .openHelperFactory(SupportOpenHelperFactory(store.dbPassphrase()))
            .build()
}
