/*
 * Returns the Json instance from AppModule, throwing if the module's provider returns null.
 */
package vn.ua.messenger.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public abstract class AppModule_JsonFactory implements Factory {
    public static Json json() {
        Json json = AppModule.INSTANCE.json();
        Preconditions.checkNotNullFromProvides(json);
        return json;
    }
}
