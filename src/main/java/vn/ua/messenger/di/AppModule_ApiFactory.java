/*
 * Builds the UaApi from AppModule using the given OkHttp client and Json. If the module returns
 * null, checkNotNullFromProvides throws instead of handing null to callers.
 */
package vn.ua.messenger.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import vn.ua.messenger.data.UaApi;

public abstract class AppModule_ApiFactory implements Factory {
    public static UaApi api(OkHttpClient okHttpClientBuilder, Json json) {
        UaApi api = AppModule.INSTANCE.api(okHttpClientBuilder, json);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
