/*
 * Gets the AppDb from AppModule with the context and SecureStore. A null result is rejected
 * through checkNotNullFromProvides before it is returned.
 */
package vn.ua.messenger.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import vn.ua.messenger.data.AppDb;
import vn.ua.messenger.data.SecureStore;

public abstract class AppModule_DbFactory implements Factory {
    public static AppDb db(Context context, SecureStore store) {
        AppDb db = AppModule.INSTANCE.db(context, store);
        Preconditions.checkNotNullFromProvides(db);
        return db;
    }
}
