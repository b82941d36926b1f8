package cache.bridge;

import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;

import kotlin.NoWhenBranchMatchedException;

public abstract class CachePolicies {
    public static final DefaultRequestOptions fallbackCache = new DefaultRequestOptions();

    // Ordinal 0 never allows, 1 always allows, 2 depends on the request's state.
    public static final boolean allowsCache(ImageRequest $this$allowsCache) {
        int ordinal = $this$allowsCache.getPrecision().ordinal();
        boolean allowed = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinal 2 allows caching only when the defined size resolver is null and the size resolver is a DisplaySizeResolver.
                if ($this$allowsCache.getDefined().getSizeResolver() != null || !($this$allowsCache.getSizeResolver() instanceof DisplaySizeResolver)) {
                    return allowed;
                }
            }
            allowed = true;
        }
        return allowed;
    }
}
