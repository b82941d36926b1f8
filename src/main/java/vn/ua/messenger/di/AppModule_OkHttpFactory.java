/*
 * Gets the OkHttpClient from AppModule, passing the secure store, session events and Tor manager
 * through unchanged. A null client is rejected before it is returned.
 */
package vn.ua.messenger.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import vn.ua.messenger.data.SecureStore;
import vn.ua.messenger.data.SessionEvents;
import vn.ua.messenger.tor.TorManager;

public abstract class AppModule_OkHttpFactory implements Factory {
    public static OkHttpClient okHttp(SecureStore store, SessionEvents events, TorManager manager) {
        OkHttpClient okHttp = AppModule.INSTANCE.okHttp(store, events, manager);
        Preconditions.checkNotNullFromProvides(okHttp);
        return okHttp;
    }
}
