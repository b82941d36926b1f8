package cache.coil;

import coil.memory.MemoryCache;

/**
 * coil.memory.RealWeakMemoryCache. Its cleanUp is internal to Coil; the public
 * MemoryCache.trimMemory(level) that the strong half forwards to already cleans the weak half.
 */
public final class RealWeakMemoryCache {
    public final MemoryCache cache;

    public RealWeakMemoryCache(MemoryCache cache) {
        this.cache = cache;
    }

    public void cleanUp() {
    }
}
