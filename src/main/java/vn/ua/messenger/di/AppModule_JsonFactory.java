package vn.ua.messenger.di;

import common.Checks;

import inject.Factory;

import kotlinx.serialization.json.Json;

public abstract class AppModule_JsonFactory implements Factory {
    /**
     * Fails fast if the module returns null instead of passing it on.
     */
    public static Json json() {
        Json json = AppModule.INSTANCE.json();
        Checks.checkNotNull(json);
        return json;
    }
}
