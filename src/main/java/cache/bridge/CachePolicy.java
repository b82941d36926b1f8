/*
 * Contract for two checks: whether capacity remains and whether a requested Size counts as
 * oversized.
 */
package cache.bridge;

public interface CachePolicy {

    public boolean hasSpace();

    public boolean isOversized(coil.size.Size request);
}
