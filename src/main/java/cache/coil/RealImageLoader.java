/*
 * Bundles a context and an image loader with a lazily built memory-cache wrapper and fixed loader
 * options.
 */
package cache.coil;

import android.content.Context;

import coil.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

/** coil.RealImageLoader: its context, the memory cache (lazy) and options. */
public final class RealImageLoader {
    public final Context context;
    public final ImageLoader loader;
    public final Lazy memoryCacheLazy;
    public final ImageLoaderOptions options;

    public RealImageLoader(Context context, ImageLoader loader) {
        this.context = context;
        this.loader = loader;
        // Built on the first read of memoryCacheLazy, not here; a loader without a memory cache
        // yields null, so readers must check for it.
        this.memoryCacheLazy = LazyKt.lazy(() -> loader.getMemoryCache() == null ? null : new RealMemoryCache(loader.getMemoryCache()));
        // The network observer is always enabled.
        this.options = new ImageLoaderOptions(true);
    }

    /** coil.util.ImageLoaderOptions. */
    public static final class ImageLoaderOptions {
        public final boolean networkObserverEnabled;

        public ImageLoaderOptions(boolean networkObserverEnabled) {
            this.networkObserverEnabled = networkObserverEnabled;
        }
    }
}
