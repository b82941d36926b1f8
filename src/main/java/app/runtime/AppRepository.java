package app.runtime;

import android.content.Context;

import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.coroutines.Continuation;

/** coil.RealImageLoader: the shared image loader (cache.coil.RealImageLoader holds the same with its caches). */
public final class AppRepository {
    public final Context context;
    public final ImageLoader loader;

    public AppRepository(Context context, ImageLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    /**
     * executeMain in its compiled form: runs request on the loader. A SuspendContinuation resumed
     * with no request hands back the result it was resumed with.
     */
    public static Object execute(AppRepository owner, ImageRequest request, int type, Continuation continuation) {
        if (request == null && continuation instanceof SuspendContinuation) {
            return ((SuspendContinuation) continuation).result;
        }
        return owner.loader.execute(request, continuation);
    }
}
