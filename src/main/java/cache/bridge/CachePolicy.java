package cache.bridge;

/**
 * DefaultCachePolicy holds the concrete thresholds for both checks.
 */
public interface CachePolicy {

    public boolean hasSpace();

    public boolean isOversized(L3.g_2 request);
}
