package cache.bridge;

import coil.request.DefaultRequestOptions;

import kotlin.NoWhenBranchMatchedException;

public abstract class CachePolicies {
    public static final DefaultRequestOptions fallbackCache = new DefaultRequestOptions();

    // Ordinal 0 never allows, 1 always allows, 2 depends on the request's state.
    public static final boolean allowsCache(K3.i_2 $this$allowsCache) {
        int ordinal = $this$allowsCache.e.ordinal();
        boolean allowed = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinal 2 allows caching only when y.a is null and v is an L3.c_2.
                if ($this$allowsCache.y.a != null || !($this$allowsCache.v instanceof L3.c_2)) {
                    return allowed;
                }
            }
            allowed = true;
        }
        return allowed;
    }
}
