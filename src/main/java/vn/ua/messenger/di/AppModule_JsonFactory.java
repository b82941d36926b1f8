package vn.ua.messenger.di;

import common.Checks;

import inject.Factory;

import json.JsonSerializer;

public abstract class AppModule_JsonFactory implements Factory {
    /**
     * Fails fast if the module returns null instead of passing it on.
     */
    public static JsonSerializer json() {
        JsonSerializer json = AppModule.INSTANCE.json();
        Checks.checkNotNull(json);
        return json;
    }
}
