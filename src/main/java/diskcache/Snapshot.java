/*
 * A read handle on a DiskLruEntry: DiskLruEntry.newSnapshot raises lockCount when creating one,
 * and close lowers it exactly once.
 */
package diskcache;


import java.io.Closeable;

public final class Snapshot implements Closeable {
    public final DiskLruCache cache;
    public final DiskLruEntry entry;
    public boolean closed;

    public Snapshot(DiskLruCache cache, DiskLruEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // Later calls return here, so repeated close never drops lockCount twice.
        if (this.closed) return;
        this.closed = true;
        DiskLruCache cache = this.cache;
        // The count change and removal check run under the cache's monitor, the same one TrimJob
        // holds.
        synchronized (cache) {
            int count = this.entry.lockCount - 1;
            this.entry.lockCount = count;
            // The last close of an entry marked removalPending hands it to cache.removeEntry.
            if (count == 0 && this.entry.removalPending) {
                cache.removeEntry(this.entry);
            }
        }
    }
}
