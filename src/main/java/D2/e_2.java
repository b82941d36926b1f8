package D2;

import coil.memory.MemoryCache;

/**
 * coil.memory.RealWeakMemoryCache. Its cleanUp (d) is internal to Coil; the public
 * MemoryCache.trimMemory(level) that the strong half forwards to already cleans the weak half.
 */
public final class e_2 {
    public final MemoryCache cache;

    public e_2(MemoryCache cache) {
        this.cache = cache;
    }

    public void d() {
    }
}
