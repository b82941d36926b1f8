package I3;

import coil.memory.MemoryCache;

/** coil.memory.RealMemoryCache: a = the strong cache (a.e(level) = trimMemory), b = the weak one. */
public final class c_2 {
    public final Strong a;
    public final D2.e_2 b;

    public c_2(MemoryCache cache) {
        this.a = new Strong(cache);
        this.b = new D2.e_2(cache);
    }

    public static final class Strong {
        public final MemoryCache cache;

        public Strong(MemoryCache cache) {
            this.cache = cache;
        }

        public void e(int level) {
            cache.trimMemory(level);
        }
    }
}
