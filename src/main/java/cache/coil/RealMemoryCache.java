/*
 * Wraps one Coil MemoryCache twice, as a strong and a weak view that both refer to the same
 * object.
 */
package cache.coil;

import coil.memory.MemoryCache;

/** coil.memory.RealMemoryCache: the strong cache and the weak one. */
public final class RealMemoryCache {
    public final StrongMemoryCache strongMemoryCache;
    public final RealWeakMemoryCache weakMemoryCache;

    public RealMemoryCache(MemoryCache cache) {
        this.strongMemoryCache = new StrongMemoryCache(cache);
        this.weakMemoryCache = new RealWeakMemoryCache(cache);
    }

    /** coil.memory.StrongMemoryCache. */
    public static final class StrongMemoryCache {
        public final MemoryCache cache;

        public StrongMemoryCache(MemoryCache cache) {
            this.cache = cache;
        }

        /**
         * Passes the level straight to the shared cache, so the trim is seen through both
         * wrappers.
         */
        public void trimMemory(int level) {
            cache.trimMemory(level);
        }
    }
}
