package factory;

import android.content.Context;

import app.runtime.AppRepository;

import coil.ImageLoaders;

/** coil.ImageLoaders.create(context): a new image loader. */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static AppRepository create(Context context) {
        return new AppRepository(context, ImageLoaders.create(context));
    }
}
