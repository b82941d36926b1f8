package app.runtime;

import android.content.Context;

import coil.ImageLoaders;

/** Lazily creates the shared repository. */
public final class AppRepositoryHolder {
    public static volatile AppRepository instance;
    public static final AppRepositoryHolder INSTANCE = new AppRepositoryHolder();

    /**
     * Returns the one shared repository, creating it on first use. The second null check under the
     * lock stops two racing callers from both creating one; the field is volatile, so no caller
     * sees the reference before the repository is fully built.
     */
    public static final AppRepository getInstance(Context context) {
        AppRepository appRepository = instance;
        if (appRepository == null) {
            synchronized (INSTANCE) {
                appRepository = instance;
                if (appRepository == null) {
                    context.getApplicationContext();
                    appRepository = new AppRepository(context, ImageLoaders.create(context));
                    instance = appRepository;
                }
            }
        }
        return appRepository;
    }
}
