package diskcache;


import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class DiskLruEntry {
    public final ArrayList cleanFiles;
    public final DiskLruCache cache;
    public final ArrayList dirtyFiles;
    public final String key;
    public final long[] length;
    public DiskLruEditor data;
    public boolean readable;
    public boolean removalPending;
    public int lockCount;

    public DiskLruEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.length = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Builds key.0, key.0.tmp, key.1 and key.1.tmp, and setLength trims back to "key." each
        // round.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // One clean file and one temporary file per value.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot newSnapshot() throws IOException {
        if (!this.readable) {
            return null;
        }
        // No snapshot while data is set or removal is pending.
        if (this.data != null || this.removalPending) {
            return null;
        }
        int size = this.cleanFiles.size();
        for (int i = 0; i < size; i++) {
            // If the check fails for any clean file, the entry goes to cache.removeEntry and null is
            // returned. An IOException from that call is swallowed.
            if (!this.cache.fileSystem.exists((Path) this.cleanFiles.get(i))) {
                try {
                    // Keeps the checked catch below valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    this.cache.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
        }
        // Each open snapshot holds one count, which Snapshot.close gives back.
        this.lockCount++;
        return new Snapshot(this.cache, this);
    }
}
