package A3;

import android.content.Context;

import coil.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

/** coil.RealImageLoader: a = context, c = the memory cache (lazy), d = options (d.b = networkObserverEnabled). */
public final class k_2 {
    public final Context a;
    public final ImageLoader loader;
    public final Lazy c;
    public final Options d;

    public k_2(Context context, ImageLoader loader) {
        this.a = context;
        this.loader = loader;
        this.c = LazyKt.lazy(() -> loader.getMemoryCache() == null ? null : new I3.c_2(loader.getMemoryCache()));
        this.d = new Options(true);
    }

    public static final class Options {
        public final boolean b;

        public Options(boolean networkObserverEnabled) {
            this.b = networkObserverEnabled;
        }
    }
}
